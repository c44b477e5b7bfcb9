/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
    public static final String VISIBLE = "visible";
    public static final String LINE_CAP_ROUND = "round";
    public static final String LINE_JOIN_ROUND = "round";

    private Property() {
    }
}
