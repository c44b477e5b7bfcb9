/*
 * Feeds pages of places to the paging library, with pages numbered from 0 and the next page number
 * used as the key. The first page comes from a response already fetched, or otherwise from
 * SearchRepository, which also serves every later page.
 */
package com.evvinex.android.db.Search;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

public class SearchDataSource extends PageKeyedDataSource<Long, Place> {

    public String tag = SearchDataSource.class.getSimpleName();

    public SearchResponse response;
    public String searchText;
    public String language;

    public SearchDataSource(String searchText, String language, SearchResponse response) {
        this.response = response;
        this.searchText = searchText;
        this.language = language;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Long> params, @NonNull LoadInitialCallback<Long, Place> callback) {
        if (response != null) {
            int total = response.Total;
            // The reported total must cover the items handed over; for example, Total 15 with 20
            // places gives 20.
            if (response.Places.size() > total) total = response.Places.size();
            // Page 0 is already in hand, so the next key is 1.
            callback.onResult(response.Places, 0, total, null, 1L);
        } else {
            SearchRepository.getData(searchText, language, 0L, callback);
        }
    }//loadInitial

    @Override
    public void loadBefore(@NonNull LoadParams<Long> params, @NonNull LoadCallback<Long, Place> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Long> params, @NonNull LoadCallback<Long, Place> callback) {
        SearchRepository.getData(searchText, language, params.key, callback);
    }
}
