/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** Points and colours are for the renderer, which this stand-in has not. */
public final class PolygonOptions {
    public PolygonOptions addAll(Iterable<LatLng> points) { return this; }

    public PolygonOptions fillColor(int color) { return this; }

    public PolygonOptions strokeColor(int color) { return this; }

    public Polygon getPolygon() { return new Polygon(); }
}
