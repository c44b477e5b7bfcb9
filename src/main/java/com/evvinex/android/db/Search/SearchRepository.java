/*
 * Fetches one page of search results, first from the Room cache keyed by text, language and page,
 * and otherwise from the web service, then hands it to whichever kind of callback the caller
 * passed. A cached page is delivered at once; when it is past its Expires time, it is fetched
 * again only to refresh the row. A freshly fetched page is stored with an expiry taken from the
 * max-age header, or fourteen days by default. Blank search text does nothing, and no callback
 * runs.
 */
package com.evvinex.android.db.Search;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.common.interfaces.SearchInitialCallback;
import com.evvinex.android.webservices.data.DataService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SearchRepository {

    /**
     * Fetched once, when this class is first used.
     */
    public static SearchUrlDao searchUrlDao = EvviNexApplication.getDB().searchUrlDao();

    public static Gson gson = new Gson();

    public static void notifyCallback(SearchResponse response, long page, Object obj) {
        // A null or unknown callback matches no branch and is ignored. The next key is page + 1,
        // so page 0 gives key 1.
        if (obj instanceof SearchInitialCallback) {
            ((SearchInitialCallback) obj).onSearchInitialCallback(response);
        } else if (obj instanceof PageKeyedDataSource.LoadInitialCallback) {
            ((PageKeyedDataSource.LoadInitialCallback) obj).onResult(response.Places, null, page + 1);//next page
        } else if (obj instanceof PageKeyedDataSource.LoadCallback) {
            ((PageKeyedDataSource.LoadCallback) obj).onResult(response.Places, page + 1);//next page
        }
    }//notifyCallback

    /**
     * A page that cannot be fetched ends the paged list there with no places, so it does not wait
     * for good. The initial search callback gets nothing.
     */
    public static void notifyFailure(Object obj) {
        // A SearchInitialCallback or null matches neither branch, so a failed first search leaves
        // the list as it was.
        if (obj instanceof PageKeyedDataSource.LoadInitialCallback) {
            ((PageKeyedDataSource.LoadInitialCallback) obj).onResult(new ArrayList<>(), null, null);
        } else if (obj instanceof PageKeyedDataSource.LoadCallback) {
            ((PageKeyedDataSource.LoadCallback) obj).onResult(new ArrayList<>(), null);
        }
    }


    public static void getData(final String searchText, final String language, final long page, final Object callback) {

        if (searchText != null && !searchText.equals("")) {
            // Returns null when no row matches; a null language never matches, because SQL NULL
            // equals nothing.
            SearchUrl searchUrl = searchUrlDao.getSearchUrl(searchText, language, page);
            if (searchUrl != null) {
                // The row stores only the places array, so it is wrapped as the Places field of an
                // object for Gson; the other fields are copied from the row below.
                String stringResponse = "{\"Places\":" + "" + searchUrl.PlacesAsJson + "" + "}";
                SearchResponse response = gson.fromJson(stringResponse, SearchResponse.class);
                response.Page = searchUrl.Page;
                response.ETag = searchUrl.ETag;
                response.Total = searchUrl.Total;

                // The cached page is delivered before any refresh, so the caller sees the stored
                // data even when it has expired.
                notifyCallback(response, page, callback);

                // The refresh only rewrites the row. The caller is not told of the new data, which
                // shows up on the next lookup, and a failed refresh is only printed.
                if (searchUrl.Expires <= new Date().getTime()) {
                    // Data expired, get replacement and refresh db
                    DataService.getSearchApiCallback(searchText, language, page, new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            try (ResponseBody responseBody = response.body()) {
                                if (!response.isSuccessful()) {
                                    throw new IOException("Unexpected code " + response);
                                }
                                final String stringResponse = responseBody.string();
                                System.out.println(stringResponse);

                                // A body without ETag or Total leaves those fields at 0 in the
                                // stored row.
                                final SearchResponse searchResponse = gson.fromJson(stringResponse, SearchResponse.class);

                                SearchUrl searchUrl = new SearchUrl();
                                searchUrl.SearchText = searchText;
                                searchUrl.Page = (int) page;
                                searchUrl.Language = language;
                                searchUrl.PlacesAsJson = gson.toJson(searchResponse.Places);
                                searchUrl.ETag = searchResponse.ETag;
                                searchUrl.Total = searchResponse.Total;

                                // A header value that is not a whole number makes Integer.valueOf
                                // throw NumberFormatException.
                                String maxAge = response.header("max-age");
                                if (maxAge != null) {
                                    searchUrl.MaxAge = Integer.valueOf(maxAge);
                                } else {
                                    // 86400 * 14 = 1,209,600 seconds, which is fourteen days.
                                    searchUrl.MaxAge = 86400 * 14;
                                }

                                // MaxAge is in seconds
                                Date expires = new Date();
                                // The long literal keeps the millisecond product in long; for
                                // example, 1,209,600 s adds 1,209,600,000 ms to the current time.
                                expires.setTime(expires.getTime() + (searchUrl.MaxAge * 1000L));
                                searchUrl.Expires = expires.getTime();

                                // The unique index on text, language and page makes this insert
                                // replace the expired row.
                                searchUrlDao.insertOrUpdate(searchUrl);
                            }
                        }
                    });//end callback
                }//expired
            } else {

                // Same steps as the refresh above, except that failures also release the waiting
                // page load and the page is passed to the callback.
                DataService.getSearchApiCallback(searchText, language, page, new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // Logged, and a waiting page load ends with no places.
                        e.printStackTrace();
                        notifyFailure(callback);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        try (ResponseBody responseBody = response.body()) {
                            if (!response.isSuccessful()) {
                                // Called before the throw, so the waiting page load ends before
                                // the exception leaves onResponse.
                                notifyFailure(callback);
                                throw new IOException("Unexpected code " + response);
                            }
                            final String stringResponse = responseBody.string();
                            System.out.println(stringResponse);

                            final SearchResponse searchResponse = gson.fromJson(stringResponse, SearchResponse.class);

                            SearchUrl searchUrl = new SearchUrl();
                            searchUrl.SearchText = searchText;
                            searchUrl.Page = (int) page;
                            searchUrl.Language = language;
                            searchUrl.PlacesAsJson = gson.toJson(searchResponse.Places);
                            searchUrl.ETag = searchResponse.ETag;
                            searchUrl.Total = searchResponse.Total;

                            String maxAge = response.header("max-age");
                            if (maxAge != null) {
                                searchUrl.MaxAge = Integer.valueOf(maxAge);
                            } else {
                                searchUrl.MaxAge = 86400 * 14;
                            }

                            // MaxAge is in seconds
                            Date expires = new Date();
                            expires.setTime(expires.getTime() + (searchUrl.MaxAge * 1000L));
                            searchUrl.Expires = expires.getTime();

                            // Callers get the page before it is written to the cache; with a null
                            // callback the page is still stored.
                            if (callback != null) {
                                notifyCallback(searchResponse, page, callback);
                            }
                            searchUrlDao.insertOrUpdate(searchUrl);
                        }
                    }
                });//end callback

            }//not cached

        }//searchQuery not blank

    }//getData
}//repo
