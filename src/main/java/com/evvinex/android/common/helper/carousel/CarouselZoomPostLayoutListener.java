package com.evvinex.android.common.helper.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scales and fades the rows of a carousel: full size at the centre, smaller further away.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    public final RecyclerView recyclerView;

    public CarouselZoomPostLayoutListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void transformChild(View child, float offset) {
        float scale = (float) (2 * (2 * -Math.atan(Math.abs(offset) + 1.0) / Math.PI + 1));
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(Math.max(0.3f, scale));
    }
}
