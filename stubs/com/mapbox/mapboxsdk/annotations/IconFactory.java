/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class IconFactory {
    private static IconFactory instance;
    private final Context context;
    private int nextId;

    private IconFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory(context);
        }
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon("icon_" + nextId++, bitmap);
    }

    public Icon fromResource(int resourceId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (bitmap == null) {
            Drawable drawable = ContextCompat.getDrawable(context, resourceId);
            int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return fromBitmap(bitmap);
    }
}
