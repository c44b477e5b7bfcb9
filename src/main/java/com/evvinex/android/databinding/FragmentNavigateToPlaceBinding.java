/*
 * Typed handle for fragment_navigate_to_place, with six view fields set once in the constructor
 * plus one bindable variable: the FragmentNavigateToPlace that layout expressions can refer to.
 * The inflate and bind overloads work as in the other bindings, passing the default component to
 * the long forms, which go through ViewDataBinding with R.layout.fragment_navigate_to_place.
 * Unlike the other two, this class leaves setFragment abstract, so its concrete subclass decides
 * how the variable is stored.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.map.scale_widget.MapScaleView;
import com.evvinex.android.ui.fragments.FragmentNavigateToPlace;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentNavigateToPlaceBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView compassImage;

  @NonNull
  public final FloatingActionButton followMeButton;

  /**
   * The map is reached through this field; nothing in this class starts or stops the MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final TextView txtCurrentZoomLevel;

  /**
   * Starts as null, and getFragment returns null until something assigns a fragment.
   */
  @Bindable
  public FragmentNavigateToPlace mFragment;

  /**
   * The fragment is not a constructor parameter, so it must be supplied later through setFragment.
   */
  public FragmentNavigateToPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView compassImage, FloatingActionButton followMeButton, MapView mapView,
      MapScaleView scaleView, TextView txtCurrentZoomLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.compassImage = compassImage;
    this.followMeButton = followMeButton;
    this.mapView = mapView;
    this.scaleView = scaleView;
    this.txtCurrentZoomLevel = txtCurrentZoomLevel;
  }

  @NonNull
  public static FragmentNavigateToPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNavigateToPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNavigateToPlaceBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_navigate_to_place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavigateToPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentNavigateToPlaceBinding>inflateInternal(inflater, R.layout.fragment_navigate_to_place, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNavigateToPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentNavigateToPlaceBinding>inflateInternal(inflater, R.layout.fragment_navigate_to_place, null, false, component);
  }

  @Deprecated
  public static FragmentNavigateToPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (FragmentNavigateToPlaceBinding)bind(component, view, R.layout.fragment_navigate_to_place);
  }

  @Nullable
  public FragmentNavigateToPlace getFragment() {
    return mFragment;
  }

  /**
   * Abstract here, so how a value reaches mFragment is left to the concrete subclass.
   */
  public abstract void setFragment(@Nullable FragmentNavigateToPlace fragment);
}
