/* Stand-in for Google Play services location (needs the Play services host app): fixes come from Android's LocationManager. Only the members the app calls. */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000;
    private long fastestInterval = 600000;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private float smallestDisplacement;

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    public long getInterval() { return interval; }

    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    public long getFastestInterval() { return fastestInterval; }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }

    public int getPriority() { return priority; }

    public LocationRequest setSmallestDisplacement(float metres) { smallestDisplacement = metres; return this; }

    public float getSmallestDisplacement() { return smallestDisplacement; }
}
