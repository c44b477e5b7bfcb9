/*
 * Holds the title and value text views of the row_setting layout and the SettingModel shown in
 * them, and provides static factories that inflate row_setting or bind an existing view to it. The
 * shorter inflate and bind overloads fill in DataBindingUtil's default component and delegate to
 * the overloads that take one. setSettingModel is left to the subclass, which also starts
 * observing the model.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;
import com.evvinex.android.common.model.SettingModel;

public abstract class RowSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleValue;

  /**
   * Null until a model is set. Write it only through setSettingModel so that the observer
   * registration and the dirty flags stay in step with it.
   */
  @Bindable
  public SettingModel settingModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The subclass
   * passes 2: one for the model and one for its selected value name.
   */
  public RowSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTitle, TextView txtTitleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.txtTitleValue = txtTitleValue;
  }

  public abstract void setSettingModel(@Nullable SettingModel settingModel);

  @Nullable
  public SettingModel getSettingModel() {
    return settingModel;
  }

  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a row view inflated earlier, so a reused row can be pointed at a new
   * model.
   */
  public static RowSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSettingBinding>inflateInternal(inflater, R.layout.row_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSettingBinding>inflateInternal(inflater, R.layout.row_setting, null, false, component);
  }

  @Deprecated
  public static RowSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSettingBinding)bind(component, view, R.layout.row_setting);
  }
}
