/*
 * Holds the check box and root ConstraintLayout of the row_setting_item layout and the
 * SettingItemModel bound to them, plus static factories that inflate that layout or bind a view
 * already built from it. Overloads without a component take DataBindingUtil's default one and
 * forward to the overloads that pass it to ViewDataBinding's inflateInternal or bind. The subclass
 * implements setSettingItemModel, which stores the model and flags the row for a rebind.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;
import com.evvinex.android.common.model.SettingItemModel;

public abstract class RowSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkLanguage;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Null until set. Assign it only through setSettingItemModel, because writing the field directly
   * does not schedule a view update.
   */
  @Bindable
  public SettingItemModel settingItemModel;

  /**
   * The check box and root arrive already found in the inflated row. The subclass passes 0
   * observable slots, as it does not observe the model.
   */
  public RowSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkLanguage, ConstraintLayout clMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkLanguage = chkLanguage;
    this.clMain = clMain;
  }

  public abstract void setSettingItemModel(@Nullable SettingItemModel settingItemModel);

  @Nullable
  public SettingItemModel getSettingItemModel() {
    return settingItemModel;
  }

  @NonNull
  public static RowSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this for an existing row view, such as one reused in a list, to reach its binding and set
   * a new model.
   */
  public static RowSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the row's layout params be built for it even when attachToRoot is
    // false.
    return ViewDataBinding.<RowSettingItemBinding>inflateInternal(inflater, R.layout.row_setting_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSettingItemBinding>inflateInternal(inflater, R.layout.row_setting_item, null, false, component);
  }

  @Deprecated
  public static RowSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSettingItemBinding)bind(component, view, R.layout.row_setting_item);
  }
}
