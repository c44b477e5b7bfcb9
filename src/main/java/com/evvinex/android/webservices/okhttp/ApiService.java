/*
 * Sends GET requests asynchronously through one shared OkHttp client, adding an authorization
 * header from FjellstiMethods and an app key header. When no user token is stored and the shared
 * GetAdvertisingID does not exist yet, the first call creates it and sends only from its callback.
 * Later calls send at once. Only the newest call is kept in currentCall.
 */
package com.evvinex.android.webservices.okhttp;

import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.async.GetAdvertisingID;
import com.evvinex.android.webservices.WSConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiService {

    public static OkHttpClient httpClient = null;
    public static Call currentCall = null;

    public static void call(String apiURL, Callback callBack) {

        // An empty stored token with no GetAdvertisingID yet defers the send until
        // callApiForAdvertisingID runs its callback; every other case sends immediately.
        if (PreferenceData.getString(PreferenceData.PREF_USER_TOKEN).length() == 0) {

            if (AppConstant.getAdvertisingID == null) {
                AppConstant.getAdvertisingID = new GetAdvertisingID();
                AppConstant.getAdvertisingID.callApiForAdvertisingID(() -> {
                    getApiUrlCallback(apiURL, callBack);
                });
            } else {
                getApiUrlCallback(apiURL, callBack);
            }
        } else {
            getApiUrlCallback(apiURL, callBack);
        }
    }

    public static void getApiUrlCallback(String apiURL, Callback callBack) {

        // Built once on first use and kept in the static field, so later calls share its
        // connections and timeouts (60 s connect, 90 s read and write).
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .build();
        }

        Request request = new Request.Builder()
                .url(apiURL)
                .header(WSConstant.WSHeader.Authorization.toString(), getAuthorization())
                .header(WSConstant.WSHeader.X_App_Key.toString(), "YOUR_APP_KEY").build();

        // Drop a previous call that has not been started yet
        if (currentCall != null) {
            // Enqueueing marks a call as executed, so an already enqueued call is left to finish
            // and its Callback still fires; currentCall is simply overwritten.
            if (!currentCall.isExecuted()) {
                currentCall.cancel();
                currentCall = null;
            }
        }

        currentCall = httpClient.newCall(request);
        currentCall.enqueue(callBack);
    }

    public static String getAuthorization() {
        return FjellstiMethods.getAuthorization();
    }
}
