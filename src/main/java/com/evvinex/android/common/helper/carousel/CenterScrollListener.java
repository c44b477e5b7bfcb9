package com.evvinex.android.common.helper.carousel;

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
        // The offset of the row nearest the centre; 0 when there are no rows.
        int offset = 0;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            int childOffset = layoutManager.getOffsetFromCenter(layoutManager.getChildAt(i));
            if (i == 0 || Math.abs(childOffset) < Math.abs(offset)) {
                offset = childOffset;
            }
        }
        if (offset != 0) {
            if (layoutManager.getOrientation() == CarouselLayoutManager.VERTICAL) {
                recyclerView.smoothScrollBy(0, offset);
            } else {
                recyclerView.smoothScrollBy(offset, 0);
            }
        }
    }
}
