/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Annotation {
    private final List<LatLng> points;
    private final int color;
    private final float width;

    Polyline(List<LatLng> points, int color, float width) {
        this.points = new ArrayList<>(points);
        this.color = color;
        this.width = width;
    }

    public List<LatLng> getPoints() { return points; }

    public int getColor() { return color; }

    public float getWidth() { return width; }
}
