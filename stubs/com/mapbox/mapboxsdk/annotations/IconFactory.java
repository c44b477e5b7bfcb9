/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

/** Icons are drawn by the renderer, which this stand-in has not, so no image is decoded. */
public final class IconFactory {
    private static final IconFactory instance = new IconFactory();

    public static IconFactory getInstance(Context context) {
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon();
    }

    public Icon fromResource(int resourceId) {
        return new Icon();
    }
}
