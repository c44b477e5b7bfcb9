/*
 * Holds typed references to the five views of the row_map_style layout and the MapStyleModel bound
 * to them, along with static factories that inflate that layout or wrap a view already built from
 * it. The shorter inflate and bind overloads pass DataBindingUtil's default component to the
 * overloads that take a component, and those call ViewDataBinding's inflateInternal or bind with
 * R.layout.row_map_style. The subclass implements setMapStyleModel, which stores the model and
 * schedules the views to refresh.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;
import com.evvinex.android.common.model.MapStyleModel;

public abstract class RowMapStyleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkStyle;

  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final TextView txtMapOf;

  @NonNull
  public final TextView txtName;

  /**
   * Null until a model is set. Assign it only through setMapStyleModel, because writing the field
   * directly does not flag the row for a rebind; getMapStyleModel returns whatever is stored here.
   */
  @Bindable
  public MapStyleModel mapStyleModel;

  /**
   * Receives views that were already located in the inflated row. _localFieldCount is the number
   * of observable slots the subclass tracks, and the subclass passes 0 here.
   */
  public RowMapStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkStyle, LinearLayout clMain, ImageView imgStyle, TextView txtMapOf,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkStyle = chkStyle;
    this.clMain = clMain;
    this.imgStyle = imgStyle;
    this.txtMapOf = txtMapOf;
    this.txtName = txtName;
  }

  public abstract void setMapStyleModel(@Nullable MapStyleModel mapStyleModel);

  @Nullable
  public MapStyleModel getMapStyleModel() {
    return mapStyleModel;
  }

  @NonNull
  public static RowMapStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMapStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when the row view already exists, such as a recycled list row, to reach its binding
   * and set a new model on it.
   */
  public static RowMapStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMapStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets LayoutInflater build the row's layout params for that parent even
    // when attachToRoot is false.
    return ViewDataBinding.<RowMapStyleBinding>inflateInternal(inflater, R.layout.row_map_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowMapStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMapStyleBinding>inflateInternal(inflater, R.layout.row_map_style, null, false, component);
  }

  @Deprecated
  public static RowMapStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMapStyleBinding)bind(component, view, R.layout.row_map_style);
  }
}
