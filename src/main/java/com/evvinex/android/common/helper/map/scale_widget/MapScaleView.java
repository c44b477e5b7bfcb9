package com.evvinex.android.common.helper.map.scale_widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvinex.android.common.app_data.FjellstiMethods;

/**
 * Scale bar: shows the ground length of a bar of BAR_DP density-independent pixels for a zoom and
 * latitude, rounded down to 1, 2 or 5 times a power of ten metres.
 */
public class MapScaleView extends AppCompatTextView {

    public static final int BAR_DP = 100;
    public static final double TILE_SIZE = 512;
    public static final double EARTH_CIRCUMFERENCE = 2 * Math.PI * 6378137;

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(float zoom, double latitude) {
        double metersPerDp = Math.cos(Math.toRadians(latitude)) * EARTH_CIRCUMFERENCE / (TILE_SIZE * Math.pow(2, zoom));
        double meters = niceLength(metersPerDp * BAR_DP);
        setWidth((int) Math.round(meters / metersPerDp * getResources().getDisplayMetrics().density));
        setText(FjellstiMethods.getDistanceFormatted(getContext(), (float) meters));
    }

    public static double niceLength(double length) {
        double power = Math.pow(10, Math.floor(Math.log10(length)));
        double first = length / power;
        return (first >= 5 ? 5 : first >= 2 ? 2 : 1) * power;
    }
}
