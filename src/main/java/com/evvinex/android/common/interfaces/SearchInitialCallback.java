package com.evvinex.android.common.interfaces;

import com.evvinex.android.db.Search.SearchResponse;

/**
 * Listener that is handed a SearchResponse through its single callback method.
 */
public interface SearchInitialCallback {
    public void onSearchInitialCallback(SearchResponse searchResponse);
}
