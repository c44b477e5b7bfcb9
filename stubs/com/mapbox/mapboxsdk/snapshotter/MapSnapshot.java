/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.snapshotter;

import android.graphics.Bitmap;

public class MapSnapshot {
    private final Bitmap bitmap;

    MapSnapshot(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() { return bitmap; }
}
