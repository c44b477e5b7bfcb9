/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {
    LatLng position;
    Icon icon;
    String title;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(Icon icon) { this.icon = icon; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public Marker getMarker() { return new Marker(this); }
}
