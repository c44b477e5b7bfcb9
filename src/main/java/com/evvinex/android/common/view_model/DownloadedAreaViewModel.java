/*
 * Wraps one OfflineMap row for a data-bound list item, and each bindable getter reads straight
 * through to the wrapped entity, so replacing it with setOfflineMap changes what the next binding
 * pass shows. The static binding adapters turn raw values into view state: a layer string becomes
 * a display name, a zoom level becomes a quality label, a stored image name becomes a picture
 * loaded from the app's default directory, and a height becomes the view's layout height. No
 * method here calls notifyPropertyChanged, so the setters alone do not refresh bound views.
 */
package com.evvinex.android.common.view_model;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.offline_manager.OfflineMapUtils;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.db.offlinemap.OfflineMap;

import java.io.File;

public class DownloadedAreaViewModel extends BaseObservable {
    public OfflineMap offlineMap;
    /**
     * Held beside the entity rather than read from it, and returned as is by getHeight.
     */
    public int height;

    public DownloadedAreaViewModel(OfflineMap offlineMap, int height) {
        this.offlineMap = offlineMap;
        this.height = height;
    }

    @Bindable
    public String getAreaName() {
        return this.offlineMap.getAreaName();
    }

    @Bindable
    public long getAreaSize() {
        return this.offlineMap.getAreaSize();
    }

    @Bindable
    public int getDownloadStatus() {
        return this.offlineMap.getDownloadStatus();
    }

    @Bindable
    public int getProgress() {
        return this.offlineMap.getProgress();
    }

    @Bindable
    public String getStyleUrl() {
        return this.offlineMap.getStyleUrl();
    }

    @Bindable
    public int getMaxZoom() {
        return this.offlineMap.getMaxZoom();
    }

    @Bindable
    public int getHeight() {
        return this.height;
    }

    @Bindable
    public String getMapImage() {
        return this.offlineMap.getMapImage();
    }

    /**
     * Binding adapter for custom:custom_text, which shows the display name FjellstiMethods picks
     * for the layer string, using the view's own context.
     */
    @BindingAdapter("custom:custom_text")
    public static void getLayer(TextView view, String layer) {
        view.setText(FjellstiMethods.mapLayerDisplayName(view.getContext(), layer));
    }



    /**
     * Binding adapter for app:zoom_text, which shows the label OfflineMapUtils gives for the zoom
     * value.
     */
    @BindingAdapter("app:zoom_text")
    public static void getZoomText(TextView view, int zoom) {
        view.setText(OfflineMapUtils.getMapQuality(zoom));
    }

    @BindingAdapter("custom:load")
    public static void loadImage(ImageView view, String url) {

        // An empty name and a name whose file is absent both fall back to the white colour
        // resource, so the view never keeps a picture set earlier.
        if (Utility.validateString(url).length() > 0) {

            // The value is a file name relative to the app's default directory, not a network
            // address; for example "area1.png" resolves to that directory's area1.png.
            File file = new File(Utility.getDefaultDirectory(view.getContext()), url);
            if (file.exists())
                view.setImageURI(Uri.fromFile(file));
            else
                view.setImageResource(R.color.colorWhite);
        } else
            view.setImageResource(R.color.colorWhite);


    }

    @BindingAdapter("custom:image_height")
    public static void setImageHeight(View view, int height) {
        // The view must already have LayoutParams for this to work, and setLayoutParams is needed
        // after the change so that the new height triggers a layout pass.
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }


    public OfflineMap getOfflineMap() {
        return offlineMap;
    }

    /**
     * Later getter calls read from the new row, but bound views are not told that it changed.
     */
    public void setOfflineMap(OfflineMap offlineMap) {
        this.offlineMap = offlineMap;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
