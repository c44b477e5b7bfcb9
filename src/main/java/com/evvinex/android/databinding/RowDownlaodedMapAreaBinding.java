/*
 * Declares the row binding for a downloaded map area. It holds eleven views from
 * row_downlaoded_map_area plus two bindable variables, an area view model and a click listener,
 * whose setters a subclass must supply. The constructor stores the views it is handed, in
 * parameter order, after the superclass records the root and local field count. The static inflate
 * and bind factories route to inflateInternal or ViewDataBinding.bind with this layout, and the
 * short forms add DataBindingUtil's default component.
 */
package com.evvinex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;
import com.evvinex.android.common.view_model.DownloadedAreaViewModel;
import com.evvinex.android.ui.listeners.OfflineDownloadMapClickListener;

public abstract class RowDownlaodedMapAreaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgMapImage;
    @NonNull
    public final ImageView imgMapImageLayer;
    @NonNull
    public final ImageView imgResume;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView txtLayer;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtProgress;
    @NonNull
    public final TextView txtSize;
    @NonNull
    public final TextView txtZoomLevel;
    /**
     * Source of the row's displayed values; getDownloadedAreaViewModel returns it as stored, null
     * included.
     */
    @Bindable
    public DownloadedAreaViewModel mDownloadedAreaViewModel;
    /**
     * Receives the row's click events; getClickListener returns it as stored, null included.
     */
    @Bindable
    public OfflineDownloadMapClickListener mClickListener;
    /**
     * The views arrive by position, so a caller must pass them in exactly this order; swapping two
     * views of the same type, such as two ImageViews, still compiles but wires the wrong widgets
     * to the fields.
     */
    public RowDownlaodedMapAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgCancel, ImageView imgDelete, ImageView imgMapImage, ImageView imgMapImageLayer,
        ImageView imgResume, ProgressBar progressBar, TextView txtLayer, TextView txtName,
        TextView txtProgress, TextView txtSize, TextView txtZoomLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCancel = imgCancel;
        this.imgDelete = imgDelete;
        this.imgMapImage = imgMapImage;
        this.imgMapImageLayer = imgMapImageLayer;
        this.imgResume = imgResume;
        this.progressBar = progressBar;
        this.txtLayer = txtLayer;
        this.txtName = txtName;
        this.txtProgress = txtProgress;
        this.txtSize = txtSize;
        this.txtZoomLevel = txtZoomLevel;
    }
    public abstract void setDownloadedAreaViewModel(@Nullable DownloadedAreaViewModel downloadedAreaViewModel);
    @Nullable
    public DownloadedAreaViewModel getDownloadedAreaViewModel() {
        return mDownloadedAreaViewModel;
    }
    public abstract void setClickListener(@Nullable OfflineDownloadMapClickListener clickListener);
    @Nullable
    public OfflineDownloadMapClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static RowDownlaodedMapAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowDownlaodedMapAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the row is inflated unattached, with a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RowDownlaodedMapAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowDownlaodedMapAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowDownlaodedMapAreaBinding>inflateInternal(inflater, R.layout.row_downlaoded_map_area, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RowDownlaodedMapAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowDownlaodedMapAreaBinding>inflateInternal(inflater, R.layout.row_downlaoded_map_area, null, false, component);
    }
    @Deprecated
    public static RowDownlaodedMapAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_downlaoded_map_area, the layout id given
        // to bind.
        return (RowDownlaodedMapAreaBinding)ViewDataBinding.bind(component, view, R.layout.row_downlaoded_map_area);
    }

}
