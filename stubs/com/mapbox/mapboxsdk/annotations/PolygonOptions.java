/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int fillColor = 0xff000000;
    private int strokeColor = 0xff000000;
    private float alpha = 1;

    public PolygonOptions add(LatLng point) { points.add(point); return this; }

    public PolygonOptions add(LatLng... points) { for (LatLng p : points) add(p); return this; }

    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) add(p); return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }

    public PolygonOptions alpha(float alpha) { this.alpha = alpha; return this; }

    public Polygon getPolygon() { return new Polygon(points, fillColor, strokeColor); }
}
