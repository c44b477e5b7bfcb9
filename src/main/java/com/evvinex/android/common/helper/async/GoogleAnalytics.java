/*
 * Holds screen-name constants and a background task that calls sendHit. The constructor and
 * sendHit have empty bodies, so no hit is sent.
 */
package com.evvinex.android.common.helper.async;

import android.os.AsyncTask;

public class GoogleAnalytics {
    public class AnalyticsConstants {
        public static final String Splash = "Splash";
        public static final String Terms_Conditions = "Terms & Conditions";
        public static final String ChooseArea = "Choose Area";
        public static final String Map = "Map";
        public static final String OfflineAreas = "Offline Areas";
        public static final String OfflineAreasMap = "Offline Areas Map";
        public static final String Routing = "Routing";
        public static final String Info = "Info";
        public static final String Settings = "Settings";
        public static final String Help_FAQ = "Help / FAQ";
    }

    public GoogleAnalytics(String screenName) {
    }

    public final void sendHit() {
    }

    /**
     * This is a non-static inner class, so creating it needs a GoogleAnalytics instance. The
     * analytics field must be set before execute, and execute needs at least one string, or
     * strings[0] throws.
     */
    public class SendGoogleAnalyticsAsync extends AsyncTask<String, Void, Void> {
        public GoogleAnalytics analytics;

        @Override
        public Void doInBackground(String... strings) {
            String whereIwas = strings[0];
            analytics.sendHit();
            return null;
        }
    }
}
