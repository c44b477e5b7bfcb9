/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

/** An outline on the map; drawing it is the renderer's part, so it keeps only its annotation id. */
public final class Polygon extends Annotation {
}
