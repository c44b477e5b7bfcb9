/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** Points, colour and width are for the renderer, which this stand-in has not. */
public final class PolylineOptions {
    public PolylineOptions add(LatLng... points) { return this; }

    public PolylineOptions color(int color) { return this; }

    public PolylineOptions width(float width) { return this; }

    public PolylineOptions alpha(float alpha) { return this; }

    public Polyline getPolyline() { return new Polyline(); }
}
