package com.evvinex.android.common.helper.carousel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Picker list: a linear list that, after each layout or scroll, lets its post-layout listener
 * restyle the rows by their distance from the centre. maxVisibleItems is only kept; the list's
 * height decides how many rows show.
 */
public class CarouselLayoutManager extends LinearLayoutManager {

    public final boolean circleLayout;
    public int maxVisibleItems = 3;
    public PostLayoutListener postLayoutListener;

    public interface PostLayoutListener {
        /**
         * offset is the row centre's distance from the list centre, in rows: 0 at the centre.
         */
        void transformChild(View child, float offset);
    }

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
        this.circleLayout = circleLayout;
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    /**
     * The distance of a row's centre from the list's centre, in pixels along the orientation.
     */
    public int getOffsetFromCenter(View child) {
        boolean vertical = getOrientation() == VERTICAL;
        int listCentre = (vertical ? getHeight() : getWidth()) / 2;
        int childCentre = vertical ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2
                : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
        return childCentre - listCentre;
    }

    public void transformChildren() {
        if (postLayoutListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = getOrientation() == VERTICAL ? child.getHeight() : child.getWidth();
            postLayoutListener.transformChild(child, size == 0 ? 0 : (float) getOffsetFromCenter(child) / size);
        }
    }
}
