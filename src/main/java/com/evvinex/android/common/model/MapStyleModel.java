/*
 * Holds one map style choice: a display name, a drawable resource id for its preview image, and a
 * selection flag, all public and also changeable through setters. The static binding adapter lets
 * layouts pass that resource id straight into an ImageView.
 */
package com.evvinex.android.common.model;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class MapStyleModel {

    public String name;
    public int mapImage;
    public boolean selected;

    public MapStyleModel(String name, int mapImage, boolean selected) {
        this.name = name;
        this.mapImage = mapImage;
        this.selected = selected;
    }

    public int getMapImage() {
        return mapImage;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMapImage(int mapImage) {
        this.mapImage = mapImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Data binding calls this for any ImageView carrying the android:mapImage attribute and passes
     * the int to setImageResource as a drawable resource id.
     */
    @BindingAdapter("android:mapImage")
    public static void setMapImage(ImageView imageView, int mapImage) {
        imageView.setImageResource(mapImage);
    }
}
