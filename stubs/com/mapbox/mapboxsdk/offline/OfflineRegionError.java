/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.offline;

/** A download error as observers receive it; the stand-in's downloads do not fail, so none is made. */
public abstract class OfflineRegionError {
    public abstract String getReason();

    public abstract String getMessage();
}
