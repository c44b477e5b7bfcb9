/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends Annotation {
    private final List<LatLng> points;
    private final int fillColor;
    private final int strokeColor;

    Polygon(List<LatLng> points, int fillColor, int strokeColor) {
        this.points = new ArrayList<>(points);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    public List<LatLng> getPoints() { return points; }

    public int getFillColor() { return fillColor; }

    public int getStrokeColor() { return strokeColor; }
}
