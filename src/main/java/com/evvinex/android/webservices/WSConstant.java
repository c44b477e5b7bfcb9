package com.evvinex.android.webservices;

/**
 * Addresses and header names of the app's backend. BASE_URL is a setting: setBaseUrl points every
 * address at another server.
 */
public class WSConstant {

    public static String BASE_URL, URL_LOGIN, URL_SEARCH, URL_TILES;

    static {
        setBaseUrl("https://api.trailmap.example/");
    }

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        URL_LOGIN = baseUrl + "api/guest/login";
        URL_SEARCH = baseUrl + "api/places/search";
        URL_TILES = baseUrl + "api/tiles/count";
    }

    public enum WSHeader {
        Authorization("Authorization"),
        X_App_Key("X-App-Key"),
        Custom_X_Ver("Custom-X-Ver"),
        ETag("ETag"),
        X_ETag("X-ETag");

        public final String headerName;

        WSHeader(String headerName) {
            this.headerName = headerName;
        }

        @Override
        public String toString() {
            return headerName;
        }
    }
}
