/* Stand-in for Google Play services location (needs the Play services host app): fixes come from Android's LocationManager. Only the members the app calls. */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long fastestInterval = 600000;

    public static LocationRequest create() { return new LocationRequest(); }

    /** The GPS provider is asked at the fastest interval, so the target interval is not kept. */
    public LocationRequest setInterval(long millis) { return this; }

    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    public long getFastestInterval() { return fastestInterval; }

    /** Fixes always come from the GPS provider, the one that high accuracy asks for. */
    public LocationRequest setPriority(int priority) { return this; }
}
