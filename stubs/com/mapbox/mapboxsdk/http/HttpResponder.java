/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.http;

public interface HttpResponder {
    void onResponse(int statusCode, String responseMessage, String error, String location, String retryAfter,
                    String rateLimitReset, String rateLimitRemaining, byte[] body);

    void handleFailure(int errorCode, String errorMessage);
}
