/*
 * Builds query URLs for search and tile-count requests and hands each one to ApiService.call with
 * the caller's OkHttp callback, on which the result arrives. Both URLs start from WSConstant
 * values read at call time, so a base URL changed through setBaseUrl applies to later calls.
 */
package com.evvinex.android.webservices.data;

import android.net.Uri;

import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.webservices.WSConstant;
import com.evvinex.android.webservices.okhttp.ApiService;

import okhttp3.Callback;

/**
 * Backend calls of the search and offline-area screens. Each goes through ApiService.call, which
 * logs in as a guest first when no token is stored.
 */
public class DataService {

    public static void getSearchApiCallback(String searchText, String language, long page, Callback callback) {
        // Uri.Builder percent-encodes each value, so search text containing spaces or ampersands
        // stays one parameter. records is the fixed page size.
        String url = Uri.parse(WSConstant.URL_SEARCH).buildUpon()
                .appendQueryParameter("text", searchText)
                .appendQueryParameter("lang", language)
                .appendQueryParameter("page", String.valueOf(page))
                .appendQueryParameter("records", String.valueOf(AppConstant.PAGE_RECORDS))
                .build().toString();
        ApiService.call(url, callback);
    }

    public static void getTiles(long cacheVersion, double minLat, double minLon, double maxLat, double maxLon, int maxZoom, Callback callback) {
        // Coordinates are written with Double.toString, so small values may appear in exponent
        // form, such as 1.0E-4.
        String url = Uri.parse(WSConstant.URL_TILES).buildUpon()
                .appendQueryParameter("ver", String.valueOf(cacheVersion))
                .appendQueryParameter("minLat", String.valueOf(minLat))
                .appendQueryParameter("minLon", String.valueOf(minLon))
                .appendQueryParameter("maxLat", String.valueOf(maxLat))
                .appendQueryParameter("maxLon", String.valueOf(maxLon))
                .appendQueryParameter("maxZoom", String.valueOf(maxZoom))
                .build().toString();
        ApiService.call(url, callback);
    }
}
