package com.evvinex.android.common.mapbox;

import com.mapbox.mapboxsdk.http.HttpResponder;

/**
 * HttpResponder whose callbacks do nothing, so no status, body or failure from a request reaches
 * any caller.
 */
public class MapBoxHTTPRequest implements HttpResponder {

    //////////////////////// empty HttpResponder methods

    @Override
    public void onResponse(int statusCode,
                          String responseMessage,
                          String error,
                          String location,
                          String retryAfter,
                          String rateLimitReset,
                          String rateLimitRemaining,
                          byte[] body) {

    }

    @Override
    public void handleFailure(int errorCode, String errorMessage) {

    }
}
