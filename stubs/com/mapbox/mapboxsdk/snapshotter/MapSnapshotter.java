/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/** Returns a plain bitmap of the requested size, tinted from the style URL so styles differ. */
public class MapSnapshotter {
    private final Options options;
    private String styleUrl;
    private LatLngBounds region;

    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public interface ErrorHandler {
        void onError(String error);
    }

    public static class Options {
        final int width;
        final int height;
        boolean logo = true;

        public Options(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Unable to create a snapshot with width " + width + " and height " + height);
            }
            this.width = width;
            this.height = height;
        }

        public Options withLogo(boolean logo) {
            this.logo = logo;
            return this;
        }
    }

    public MapSnapshotter(Context context, Options options) {
        this.options = options;
    }

    public void setStyleUrl(String styleUrl) { this.styleUrl = styleUrl; }

    public void setRegion(LatLngBounds region) { this.region = region; }

    public void start(SnapshotReadyCallback callback, ErrorHandler errorHandler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (styleUrl == null || region == null) {
                if (errorHandler != null) errorHandler.onError("No style or region set");
                return;
            }
            // No map is rendered: the bitmap is one flat colour whose green channel drops by 0 to
            // 63 with the style URL's hash, and the region and logo options are ignored.
            Bitmap bitmap = Bitmap.createBitmap(options.width, options.height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 200 - (styleUrl.hashCode() & 0x3f), 180));
            callback.onSnapshotReady(new MapSnapshot(bitmap));
        });
    }
}
