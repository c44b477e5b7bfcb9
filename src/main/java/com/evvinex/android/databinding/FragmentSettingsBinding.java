/*
 * Declares the settings screen binding: it keeps the RecyclerView found in the layout and the
 * bindable settings fragment, and leaves setFragmentSettings to a subclass. The static factories
 * all end in the superclass's inflateInternal or bind with R.layout.fragment_settings. The short
 * overloads only add the default binding component, and inflate without a parent passes a null
 * root and attachToRoot false.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.ui.fragments.FragmentSettings;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSettings;
    /**
     * Holds whatever the subclass setter last received; getFragmentSettings returns it unchanged,
     * null included.
     */
    @Bindable
    public FragmentSettings mFragmentSettings;
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSettings = rvSettings;
    }
    public abstract void setFragmentSettings(@Nullable FragmentSettings fragmentSettings);
    @Nullable
    public FragmentSettings getFragmentSettings() {
        return mFragmentSettings;
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is fragment_settings, the layout id passed in.
        return (FragmentSettingsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_settings);
    }

}
