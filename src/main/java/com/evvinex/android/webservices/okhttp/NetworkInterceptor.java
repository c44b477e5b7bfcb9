package com.evvinex.android.webservices.okhttp;

import com.evvinex.android.webservices.WSConstant;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkInterceptor {

    /**
     * Network interceptor for GET requests. When the request url contains the value of the
     * Custom_X_Ver header and the response carries an ETag, that value in the url is replaced
     * by the ETag and the ETag is set as X_ETag header of the request attached to the response.
     * If the request has no X_ETag header yet and the response has an ETag, it is added as X_ETag.
     *
     * @param okChain this is okhttp chain to get okhttp request and response
     * @return the response, carrying the changed request if anything was changed
     * @throws IOException if the call through the chain fails
     */
    public static Response intercept(Interceptor.Chain okChain) throws IOException {
        Request okRequest = okChain.request();

        // Any other method passes through untouched.
        if (okRequest.method().equals("GET")) {
            Response response = okChain.proceed(okRequest);
            // Names, url and version are read from the request attached to the response, not from
            // okRequest as it was before proceeding.
            Set<String> headerNames = response.request().headers().names();
            String url = response.request().url().toString();
            String versionValue = response.request().header(WSConstant.WSHeader.Custom_X_Ver.toString());

            boolean cacheChangesMade = false;

            if (versionValue != null && url != null) {
                if (url.contains(versionValue)) {
                    // Each match rebuilds okRequest with every occurrence of the version value in
                    // the url replaced by the ETag. For example, url ".../tiles?v=5" with
                    // a Custom_X_Ver value "5" and ETag "abc" becomes ".../tiles?v=abc".
                    for (String headerName : headerNames) {
                        if (headerName.equals(WSConstant.WSHeader.Custom_X_Ver.toString()) && response.headers().names().contains(WSConstant.WSHeader.ETag.toString())) {
                            url = url.replace(versionValue, response.header(WSConstant.WSHeader.ETag.toString()));

                            okRequest = okRequest.newBuilder()
                                    .header(WSConstant.WSHeader.X_ETag.toString(), response.header(WSConstant.WSHeader.ETag.toString()))
                                    .url(url)
                                    .build();
                            cacheChangesMade = true;
                        }
                    }
                }
            }

            if (!headerNames.contains(WSConstant.WSHeader.X_ETag.toString()) && response.header(WSConstant.WSHeader.ETag.toString()) != null) {
                okRequest = okRequest.newBuilder()
                        .addHeader(WSConstant.WSHeader.X_ETag.toString(), response.header(WSConstant.WSHeader.ETag.toString()))
                        .build();

                cacheChangesMade = true;
            }

            // Only the request recorded on the response changes. The bytes already exchanged with
            // the server stay as they were, and callers above this interceptor see the rewritten
            // request.
            return cacheChangesMade ? response.newBuilder().request(okRequest).build() : response;
        }
        return okChain.proceed(okRequest);
    }
}
