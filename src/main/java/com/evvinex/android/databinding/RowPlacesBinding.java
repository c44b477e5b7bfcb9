/*
 * Holds typed references to the five views of the row_places layout (two images and three texts)
 * and provides static factories that inflate that layout or wrap an existing row view. The layout
 * declares no variables, so there is no model field or setter, and callers fill the views directly
 * through these fields. The shorter overloads use DataBindingUtil's default component and forward
 * to the overloads that take one.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;

public abstract class RowPlacesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtPlace;

  @NonNull
  public final TextView txtPlaceDetails;

  /**
   * Views arrive from the subclass in this parameter order. The subclass casts bindings array
   * slots to match, so the two orders must stay in step.
   */
  public RowPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, ImageView imgCar, TextView txtDistance, TextView txtPlace,
      TextView txtPlaceDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgCar = imgCar;
    this.txtDistance = txtDistance;
    this.txtPlace = txtPlace;
    this.txtPlaceDetails = txtPlaceDetails;
  }

  @NonNull
  public static RowPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a row view that was inflated earlier, such as one handed back for
   * reuse.
   */
  public static RowPlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPlacesBinding>inflateInternal(inflater, R.layout.row_places, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is returned unattached, and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<RowPlacesBinding>inflateInternal(inflater, R.layout.row_places, null, false, component);
  }

  @Deprecated
  public static RowPlacesBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPlacesBinding)bind(component, view, R.layout.row_places);
  }
}
