/*
 * Runs one web service call per instance on an AsyncTask and hands the result or exception to a
 * WSResponseListener on the main thread. execute or executeOnExecutor creates the task, holding it
 * behind the shared GetAdvertisingID callback when no token is stored and that helper is missing.
 * doInBackground adds the authorization header, calls executeRequest and parses the Response by
 * wsId. executeRequest turns the Attribute into headers and a form or multipart body, and
 * buildRequest picks the verb. The request runs synchronously on a client with a disk cache and
 * NetworkInterceptor, created once and kept in EvviNexApplication.
 */
package com.evvinex.android.webservices.okhttp;

import android.os.AsyncTask;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.async.GetAdvertisingID;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.webservices.Attribute;
import com.evvinex.android.webservices.ResponseType;
import com.evvinex.android.webservices.WSConstant;
import com.evvinex.android.webservices.model.WSResponseHandler;
import com.evvinex.android.webservices.model.WSTile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpCaller {

    public OkHttpAsyc asyncTask;
    public String url;
    public Attribute attribute;
    public WSResponseListener listener;
    public int wsId;
    /**
     * Set by doInBackground when sending or parsing throws; onPostExecute reads it to choose
     * between the error path and the success path.
     */
    public Exception exception;

    public OkHttpCaller(int wsId, String url, Attribute attribute, WSResponseListener listener) {
        this.wsId = wsId;
        this.url = url;
        this.attribute = attribute;
        this.listener = listener;
    }

    /**
     * Returns the task at once, even when it is only scheduled for later, so callers keep a handle
     * to it; every path here uses SERIAL_EXECUTOR, so these tasks run one after another.
     */
    public OkHttpAsyc execute(final String method) {
        asyncTask = new OkHttpAsyc();

        try {
            if (PreferenceData.getString(PreferenceData.PREF_USER_TOKEN).length() == 0) {

                if (AppConstant.getAdvertisingID == null) {
                    AppConstant.getAdvertisingID = new GetAdvertisingID();
                    AppConstant.getAdvertisingID.callApiForAdvertisingID(() -> {
                        // The lambda reads the asyncTask field when it runs, so if execute was
                        // called again and that newer task already started, this check skips it
                        // instead of starting it twice, which AsyncTask forbids.
                        if (asyncTask.getStatus() == AsyncTask.Status.PENDING) {
                            asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, method);
                        }
                    });
                } else {
                    asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, method);
                }
            } else {
                asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, method);
            }
        } catch (Exception e) {
            // A failure while scheduling is only logged, and the listener is not called.
            Debug.MethodException("OkHttpCaller", "execute", e);
        }

        return asyncTask;
    }

    /**
     * The given executor is used only when a token is stored; otherwise the task goes to
     * SERIAL_EXECUTOR. The deferred callback has no PENDING check, and exceptions reach the
     * caller.
     */
    public void executeOnExecutor(Executor executor, final String method) {
        asyncTask = new OkHttpAsyc();

        if (PreferenceData.getString(PreferenceData.PREF_USER_TOKEN).length() == 0) {

            if (AppConstant.getAdvertisingID == null) {
                AppConstant.getAdvertisingID = new GetAdvertisingID();
                AppConstant.getAdvertisingID.callApiForAdvertisingID(() -> {
                    asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, method);
                });
            } else {
                asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, method);
            }
        } else {
            asyncTask.executeOnExecutor(executor, method);
        }
    }

    public OkHttpAsyc getOkHttpAsyc() {
        return asyncTask;
    }

    public class OkHttpAsyc extends AsyncTask<String, Void, Object> {
        @Override
        public Object doInBackground(String... params) {
            try {

                // every call except the register call (id 3) carries the authorization header
                if (wsId != 3) {
                    // Goes into the Attribute's header map, which executeRequest copies into the
                    // request, so the value is read on the background thread just before sending.
                    attribute.getAuthorizationRequest().put(WSConstant.WSHeader.Authorization.toString(), FjellstiMethods.getAuthorization());
                }

                String method = params[0];

                Response httpResponse = executeRequest(attribute, url, method);
                // wsId selects the parse: 1 returns a WSResponseHandler and 2 a WSTile; 3 is
                // parsed only to store the token, and both it and any other id reach the final
                // return null.
                if (wsId == 1)
                    return FjellstiMethods.getObject(WSResponseHandler.class, httpResponse);
                else if (wsId == 2)
                    return FjellstiMethods.getObject(WSTile.class, httpResponse);
                else if (wsId == 3) {

                    Object object = FjellstiMethods.getObject(WSResponseHandler.class, httpResponse);

                    if (object != null) {
                        // The token is saved only when the data has a user; after that, a later
                        // execute skips the advertising-ID wait because the stored token is no
                        // longer empty.
                        ResponseType loginResponse = (ResponseType) object;
                        if (((WSResponseHandler) loginResponse.getData()).getUser() != null) {
                            PreferenceData.putString(PreferenceData.PREF_USER_TOKEN, ((WSResponseHandler) loginResponse.getData()).getToken());
                        }
                    }
                }
            } catch (Exception ex) {
                Debug.MethodException("OkHttpCaller", new StringBuilder("OKHttpAsync Background  Api call=>  ").append(wsId).toString(), ex);
                // Kept on the instance for onPostExecute, which runs on the main thread after this
                // method returns null.
                exception = ex;
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (exception != null) {
                    listener.onResponse(wsId, null, exception);
                } else {
                    // A call that finished without an exception clears the offline flag before the
                    // listener runs, even when result is null.
                    PreferenceData.putBoolean(PreferenceData.PREF_OFFLINE, false);
                    listener.onResponse(wsId, result, null);
                }
            } catch (Exception ex) {
                Debug.MethodException("OkHttpCaller", new StringBuilder("onPostExecute wsId: ").append(wsId).toString(), ex);
                // If the listener throws on either path, it is called a second time, with that
                // exception and a null result.
                listener.onResponse(wsId, null, ex);
            }
        }
    }

    /**
     * CALLING WEB SERVICE AND GETTING RESPONSE
     */
    public static Response executeRequest(Attribute attribute, String url, String method) throws Exception {
        Response response = null;
        Request mainRequest = null;
        Headers headers;

        MultipartBody.Builder multiPartBuilder;
        FormBody.Builder formBuilder;

        okhttp3.RequestBody requestBody;
        // Spaces are encoded by hand before parsing, so "a b" becomes "a%20b"; a malformed url
        // throws MalformedURLException into doInBackground.
        URL wsURL = new URL(url.replaceAll(" ", "%20"));

        Debug.MethodLogInfo("OkHttpCaller", "Url ", String.valueOf(wsURL));

        Headers.Builder mBuilder = new Headers.Builder();
        if (attribute.getAuthorizationRequest().size() > 0) {
            for (Map.Entry<String, String> headerParam : attribute.getAuthorizationRequest().entrySet()) {
                mBuilder.add(headerParam.getKey(), headerParam.getValue());
                // Only header names are logged; every value is printed as ****.
                Debug.MethodLogInfo("OkHttpCaller", "Request Header is: ", headerParam.getKey() + ":" + "****");
            }
        }
        headers = mBuilder.build();

        OkHttpClient okHttpClient = EvviNexApplication.getOkHttpClient();
        // The first call builds a client with a 10 * 1024 * 1024 = 10,485,760-byte cache in the
        // app cache directory and stores it in EvviNexApplication, so later requests share the
        // cache and connections; initialize reads the cache on this background thread.
        if (okHttpClient == null) {
            okhttp3.Cache appCache = new okhttp3.Cache(EvviNexApplication.getCacheDirectory(), 10 * 1024 * 1024);
            appCache.initialize();

            okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(NetworkInterceptor::intercept)
                    .cache(appCache).build();

            EvviNexApplication.setOkHttpClient(okHttpClient);
        }

        // A method string matching no case leaves mainRequest null, so nothing is sent and null is
        // returned.
        switch (method) {

            case "GET":
            case "POST":
            case "DELETE":

                // GET and DELETE build a form body too, but buildRequest drops it for both, so
                // postParams reach the server only with POST.
                formBuilder = new FormBody.Builder();

                if (attribute.getPostParams().size() > 0) {
                    for (Map.Entry<String, String> param : attribute.getPostParams().entrySet()) {
                        formBuilder.add(param.getKey(), param.getValue());
                        Debug.MethodLogInfo("OkHttpCaller", "Request Key  is: ", param.getKey() + ":" + param.getValue());
                    }
                }
                requestBody = formBuilder.build();

                mainRequest = buildRequest(wsURL, requestBody, method, headers);
                break;

            case "MULTPART":

                multiPartBuilder = new MultipartBody.Builder();
                multiPartBuilder.setType(MultipartBody.FORM);

                if (attribute.getPostParams().size() > 0) {
                    for (Map.Entry<String, String> param : attribute.getPostParams().entrySet()) {
                        multiPartBuilder.addFormDataPart(param.getKey(), param.getValue());
                        Debug.MethodLogInfo("OkHttpCaller", "Request Key  is: ", param.getKey() + ":" + param.getValue());
                    }
                }
                if (attribute.getFileListParams().size() > 0) {
                    for (Map.Entry<String, ArrayList<String>> fileParam : attribute.getFileListParams().entrySet()) {

                        for (String path : fileParam.getValue()) {
                            if (Utility.validateString(path).length() == 0) {
                                // An empty path still adds a part whose file name and content are
                                // "null", so the key is present; a non-empty path to a missing
                                // file adds nothing.
                                multiPartBuilder.addFormDataPart(fileParam.getKey(), "null", okhttp3.RequestBody.create(null, "null"));

                            } else {
                                File file = new File(path);
                                if (file.exists()) {
                                    multiPartBuilder.addFormDataPart(fileParam.getKey(), file.getName(),
                                            okhttp3.RequestBody.create(MediaType.parse("image/*"), file));
                                }
                            }
                        }
                    }
                }
                requestBody = multiPartBuilder.build();
                // Multipart bodies are sent through buildRequest's POST case.
                mainRequest = buildRequest(wsURL, requestBody, "POST", headers);
                break;
        }

        // execute blocks until the response headers arrive, which is why this runs inside
        // doInBackground; the Response is returned for the caller to read.
        if (mainRequest != null)
            response = okHttpClient.newCall(mainRequest).execute();

        return response;
    }

    public static Request buildRequest(URL wsURL, okhttp3.RequestBody requestBody, String method, Headers headers) {
        Request mainRequest = null;
        switch (method) {
            case "POST":
                mainRequest = new Request.Builder()
                        .url(wsURL)
                        .headers(headers)
                        .post(requestBody)
                        .build();
                break;
            case "MULTPART":
                mainRequest = new Request.Builder()
                        .url(wsURL)
                        .headers(headers)
                        .post(requestBody)
                        .build();
                break;
            case "GET":
                mainRequest = new Request.Builder()
                        .cacheControl(new okhttp3.CacheControl.Builder().build())
                        .url(wsURL)
                        .headers(headers)
                        .build();
                break;
            case "DELETE":
                mainRequest = new Request.Builder()
                        .url(wsURL)
                        .headers(headers)
                        .delete()
                        .build();
                break;
        }
        // Null for any method string not handled above.
        return mainRequest;
    }

    public interface WSResponseListener {
        /**
         * On failure, exception is non-null and result is null; on success, exception is null and
         * result can still be null.
         */
        void onResponse(int callID, Object result, Exception exception);
    }
}
