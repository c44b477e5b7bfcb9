/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker extends Annotation {
    private LatLng position;

    Marker(MarkerOptions options) {
        position = options.position;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }
}
