/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public abstract class Annotation {
    private MapboxMap map;
    private long id = -1;

    public void attach(MapboxMap map, long id) {
        this.map = map;
        this.id = id;
    }

    public long getId() { return id; }

    public void remove() {
        if (map != null) {
            map.removeAnnotation(this);
        }
    }
}
