/*
 * Typed handle for the fragment_home layout. Each final field points at one view from that layout
 * and is set once in the constructor, and the static inflate and bind methods create instances.
 * The short forms pass DataBindingUtil's default component on to the long forms, which ask
 * ViewDataBinding to inflate R.layout.fragment_home or to wrap a view tree that is already
 * inflated. FragmentHomeBindingImpl supplies the views and tracks pending bindings.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView draghandleImage;

  @NonNull
  public final View dummy;

  @NonNull
  public final View dummy1;

  @NonNull
  public final FloatingActionButton followMeButton;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPlace;

  @NonNull
  public final FloatingActionButton layersButton;

  @NonNull
  public final LinearLayout llFloatingButton;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtLatLng;

  @NonNull
  public final TextView txtPlace;

  @NonNull
  public final TextView txtPlaceDetails;

  /**
   * The view arguments follow this fixed order, not the layout order, so a subclass must cast each
   * slot to the matching position; _localFieldCount goes to ViewDataBinding unchanged, and
   * FragmentHomeBindingImpl passes 0.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, ConstraintLayout clContent, ImageView draghandleImage,
      View dummy, View dummy1, FloatingActionButton followMeButton, ImageView imgCar,
      ImageView imgClose, ImageView imgPlace, FloatingActionButton layersButton,
      LinearLayout llFloatingButton, TextView txtDistance, TextView txtLatLng, TextView txtPlace,
      TextView txtPlaceDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.clContent = clContent;
    this.draghandleImage = draghandleImage;
    this.dummy = dummy;
    this.dummy1 = dummy1;
    this.followMeButton = followMeButton;
    this.imgCar = imgCar;
    this.imgClose = imgClose;
    this.imgPlace = imgPlace;
    this.layersButton = layersButton;
    this.llFloatingButton = llFloatingButton;
    this.txtDistance = txtDistance;
    this.txtLatLng = txtLatLng;
    this.txtPlace = txtPlace;
    this.txtPlaceDetails = txtPlaceDetails;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form below, adding whatever component DataBindingUtil holds
    // as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which is the two-argument form below with
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps an existing view tree inflated from fragment_home instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and returns the binding for its root; with
    // attachToRoot true, the new tree is added to root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id, with a null parent and attachToRoot false, so the caller must attach the
    // returned root itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_home, because bind picks the binding class
    // from the layout id given here.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
