/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.geometry;

import java.util.Locale;

public class LatLng {
    private double latitude;
    private double longitude;

    public LatLng() {
    }

    /**
     * Accepts any value, including NaN and latitudes beyond ±90, while Mapbox's LatLng throws
     * IllegalArgumentException for such values.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    /** Great-circle distance in metres. */
    public double distanceTo(LatLng other) {
        double p1 = Math.toRadians(latitude), p2 = Math.toRadians(other.latitude);
        double dp = p2 - p1, dl = Math.toRadians(other.longitude - longitude);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "LatLng [latitude=%s, longitude=%s]", latitude, longitude);
    }
}
