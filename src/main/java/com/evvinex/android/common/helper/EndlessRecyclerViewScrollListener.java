package com.evvinex.android.common.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging trigger for a list driven by a LinearLayoutManager. A page counts as loaded once the item
 * count grows past previousTotalItemCount.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The minimum amount of items to have below your current scroll position
     * before loading more.
     */
    public int visibleThreshold = 5;
    /**
     * The current offset index of data you have loaded
     */
    public int currentPage = 0;
    /**
     * The total number of items in the dataset after the last load
     */
    public int previousTotalItemCount = 0;
    /**
     * True if we are still waiting for the last set of data to load.
     */
    public boolean loading = true;
    /**
     * Sets the starting page index
     */
    public int startingPageIndex = 0;
   public LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;

    }


    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = view.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // A shrinking count means the data was replaced, so paging restarts. An empty list keeps
        // loading true so the first items to arrive count as a completed load.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // Growth ends the pending load and records the new baseline.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Fires when the items after the visible window are within visibleThreshold. Example:
        // total 20, visible 5, first 11, threshold 5 gives 15 <= 16, so it fires.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + visibleThreshold)) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            // Set after the callback, so a load that adds no items leaves loading true and blocks
            // further calls until the count changes or resetState runs.
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    /**
     * Call this when the list is cleared or refilled so paging starts again from
     * startingPageIndex.
     */
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }
}
