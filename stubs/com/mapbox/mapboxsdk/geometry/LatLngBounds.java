/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
    private final double latNorth, lonEast, latSouth, lonWest;

    LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public double getLatNorth() { return latNorth; }

    public double getLatSouth() { return latSouth; }

    public double getLonEast() { return lonEast; }

    public double getLonWest() { return lonWest; }

    public LatLng getNorthEast() { return new LatLng(latNorth, lonEast); }

    public LatLng getSouthWest() { return new LatLng(latSouth, lonWest); }

    public LatLng getNorthWest() { return new LatLng(latNorth, lonWest); }

    public LatLng getSouthEast() { return new LatLng(latSouth, lonEast); }

    public LatLng getCenter() { return new LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2); }

    @Override
    public String toString() {
        return "N:" + latNorth + "; E:" + lonEast + "; S:" + latSouth + "; W:" + lonWest;
    }

    public static final class Builder {
        private double n = -90, e = -180, s = 90, w = 180;
        private int count;

        public Builder include(LatLng p) {
            n = Math.max(n, p.getLatitude());
            s = Math.min(s, p.getLatitude());
            e = Math.max(e, p.getLongitude());
            w = Math.min(w, p.getLongitude());
            count++;
            return this;
        }

        public Builder includes(java.util.List<LatLng> points) {
            for (LatLng p : points) include(p);
            return this;
        }

        public LatLngBounds build() {
            // Throws IllegalArgumentException, where Mapbox throws its own
            // InvalidLatLngBoundsException. Both refuse fewer than two included points, and
            // duplicate points count toward the two.
            if (count < 2) {
                throw new IllegalArgumentException("Cannot create a LatLngBounds from " + count + " items");
            }
            return new LatLngBounds(n, e, s, w);
        }
    }
}
