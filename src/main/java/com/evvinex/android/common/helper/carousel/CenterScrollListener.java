package com.evvinex.android.common.helper.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When a carousel stops scrolling, scrolls the row nearest the centre into the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(recyclerView.getLayoutManager() instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
        View nearest = null;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (nearest == null || Math.abs(layoutManager.getOffsetFromCenter(child)) < Math.abs(layoutManager.getOffsetFromCenter(nearest))) {
                nearest = child;
            }
        }
        if (nearest != null && layoutManager.getOffsetFromCenter(nearest) != 0) {
            int offset = layoutManager.getOffsetFromCenter(nearest);
            if (layoutManager.getOrientation() == CarouselLayoutManager.VERTICAL) {
                recyclerView.smoothScrollBy(0, offset);
            } else {
                recyclerView.smoothScrollBy(offset, 0);
            }
        }
    }
}
