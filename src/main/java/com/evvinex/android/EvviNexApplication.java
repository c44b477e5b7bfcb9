/*
 * Application subclass that sets up shared process state at start. It stores the application
 * context, opens the database and initializes Mapbox with the access token. It also turns Mapbox
 * telemetry off while the stored choice is still Default, and starts an ANR watchdog. Other code
 * reads the static fields it fills through the static getters, so that code depends on onCreate
 * having run first.
 */
package com.evvinex.android;

import android.app.Application;
import android.content.Context;

import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.db.FjellstiDB;
import com.github.anrwatchdog.ANRWatchDog;
import com.mapbox.android.telemetry.MapboxTelemetry;
import com.mapbox.android.telemetry.TelemetryEnabler;
import com.mapbox.mapboxsdk.Mapbox;

import java.io.File;

import okhttp3.OkHttpClient;

public class EvviNexApplication extends Application {

    //region Application Level Variables .....
    public static FjellstiDB database;
    /**
     * Set in onCreate; until then it is null for getContext and getCacheDirectory.
     */
    public static Context appContext;
    public final String logTag = EvviNexApplication.class.getSimpleName();
    //endregion

    //region Override Methods ..

    public static boolean isAppJustLoaded = true;

    public static OkHttpClient okHttpClient;

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        EvviNexApplication.okHttpClient = okHttpClient;
    }

    //this method is called on disable telemetry bydefault
    public static void disableTelemetry(int telemetrySetting) {
        // Acts only when the stored setting is still Default; it saves No, so on later starts this
        // branch is skipped, and then switches Mapbox telemetry off.
        if (telemetrySetting == AppConstant.TelemetrySettings.Default) {
            PreferenceData.putInteger(appContext, PreferenceData.PREF_TELEMETRY, AppConstant.TelemetrySettings.No);
            MapboxTelemetry mapboxTelemetry = new MapboxTelemetry(Mapbox.getApplicationContext(), Mapbox.getAccessToken(), "MapboxEventsAndroid/6.6.1");
            TelemetryEnabler.updateTelemetryState(TelemetryEnabler.State.DISABLED);
            mapboxTelemetry.disable();
        }
    }

    public ANRWatchDog anrWatchDog;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // Runs after appContext is assigned because createDB receives it.
        database = FjellstiDB.createDB(appContext);

        // Mapbox Access token
        Mapbox.getInstance(getApplicationContext(), getString(R.string.mapbox_access_token));

        // Must follow Mapbox.getInstance, since disableTelemetry reads the Mapbox application
        // context and access token.
        disableTelemetry(PreferenceData.getInteger(appContext, PreferenceData.PREF_TELEMETRY, AppConstant.TelemetrySettings.Default));

        anrWatchDog = new ANRWatchDog(5000); // timeout of 5000 ms
        // Reports only main-thread stalls longer than the 5000 ms timeout.
        anrWatchDog.setReportMainThreadOnly().start();
    }

    //end region

    /**
     * Returns the cache directory for API responses, creating it if missing
     */
    public static File getCacheDirectory() {
        File cache = new File(appContext.getCacheDir(), appContext.getString(R.string.api_response_file));
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    public static FjellstiDB getDB() {
        return database;
    }

    public static Context getContext() {
        return appContext;
    }

}
