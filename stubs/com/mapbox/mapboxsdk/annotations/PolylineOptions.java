/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    private float width = 1;

    public PolylineOptions add(LatLng point) { points.add(point); return this; }

    public PolylineOptions add(LatLng... points) { for (LatLng p : points) add(p); return this; }

    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) add(p); return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions alpha(float alpha) { return this; }

    public Polyline getPolyline() { return new Polyline(points, color, width); }
}
