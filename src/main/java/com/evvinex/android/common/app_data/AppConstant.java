/*
 * Shared constants: storage folder names, paging size, zoom limits, polyline styling, the default
 * map position, and service and style URLs. It also holds int constant groups for telemetry,
 * content and view types, and per-component log levels.
 */
package com.evvinex.android.common.app_data;

import android.util.Log;

import com.evvinex.android.common.helper.async.GetAdvertisingID;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppConstant {

    public static String FjellStiAppFolder = "TrailMapApp_Data";
    public static String FjellStiHiddenFolder = ".trailmapdata";
    public static final String AUTHORIZATION_BEARER = "Bearer";

    public static final int PAGE_RECORDS = 20;
    public static final String Image_JPG_Extension = ".jpg";
    public static final String Image_PNG_Extension = ".png";
    /**
     * The zoom bounds are doubles and not final, so other code can change them at runtime.
     */
    public static double KartverketMinZoomLevel = 1;
    public static double KartverketMaxZoomLevel = 18;

    public static String OffLine_Area = "OfflineArea_";

    public static final float DEFAULT_ZOOM = 16;

    public static final double POLYLINE_TOLERANCE = 0.00004;
    public static final int POLYLINE_THICK = 8;
    public static final int POLYLINE_THIN = 5;
    public static final float POLYLINE_TRANSPARENCY = 1f;

    /**
     * Not assigned in this class; it stays null until other code sets it.
     */
    public static GetAdvertisingID getAdvertisingID;

    public static LatLng getDefaultLatLng() {
        // A new LatLng is built on each call, so a caller changing the returned object does not
        // affect later callers.
        return new LatLng(61.63707384, 8.31321716);
    }

    public static class AppUrls {

        public static String docBaseUrl = "https://docs.trailmap.example/app/";
        /**
         * Built once when AppUrls is initialized, so a later change to docBaseUrl does not reach
         * these three; %s is a placeholder for a format argument.
         */
        public static String URL_TERMS_AND_CONDITION = docBaseUrl + "TermsAndConditions_%s.html";
        public static String URL_INFO = docBaseUrl + "Info_Android_%s.html";
        public static String URL_HELP = docBaseUrl + "Help_%s.html";

        public static final String SourceKartverket = "https://kartverket.no/";

        public static final String SourceMapbox = "https://www.mapbox.com/";

        public static final String SourceOpenStreetMap = "https://www.openstreetmap.org";

        /**
         * FjellstiMethods compares stored style values against these URLs to choose display names
         * and for the Kartverket check, so changing one changes which saved styles match.
         */
        public static String CustomMapBoxStyle = "https://maps.trailmap.example/map/terrain/style.json";
        public static String Kartverket = "https://maps.trailmap.example/map/kartverket/style.json";
        public static String KartverketSEA = "https://maps.trailmap.example/map/kartverket_sea/style.json";
        public static String KartverketTopoRaster = "https://maps.trailmap.example/map/toporaster/style.json";

        /**
         * Base address of the directions service that routes are asked from.
         */
        public static String DirectionsBaseUrl = "https://api.mapbox.com";
    }

    /**
     * Source retention only: the values are plain ints, and EvviNexApplication stores them in
     * preferences as integers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TelemetrySettings {
        int Default = 0;
        int Yes = 1;
        int No = 2;
    }

    public @interface TypeOfContent {
        int Information = 2;
        int Help = 3;
        int TermsAndConditions = 1;
    }

    public @interface ViewType {
        int Loading = 0;
        int No_Content = 1;
        int Content = 2;
    }

    // region Log Levels .....

    public static final int LogLevel_Application = Log.DEBUG;

    /**
     * Values are android.util.Log priorities, where DEBUG is 3 and ERROR is 6.
     */
    public static final int LogLevel_MapboxHelper = Log.DEBUG;
    public static final int LogLevel_MapboxService = Log.DEBUG;

    public static final int LogLevel_MainActivity = Log.DEBUG;
    public static final int LogLevel_FragmentHome = Log.ERROR;
    public static final int LogLevel_LocationService = Log.ERROR;

    public static final int LogLevel_GooglePlayServiceFusedLocationProvider = Log.ERROR;
    public static final int LogLevel_CustomMath = Log.ERROR;

    // endregion

}
