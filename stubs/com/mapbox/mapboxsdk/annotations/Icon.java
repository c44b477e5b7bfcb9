/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

/** A marker image; drawing it is the renderer's part. */
public class Icon {
}
