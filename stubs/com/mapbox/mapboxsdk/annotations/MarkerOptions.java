/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** Icon and title are for the renderer, which this stand-in has not. */
public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(Icon icon) { return this; }

    public MarkerOptions title(String title) { return this; }

    public Marker getMarker() { return new Marker(this); }
}
