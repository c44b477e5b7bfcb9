/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/** Web-mercator projection of 512-pixel tiles around the camera, over the map view's size (bearing ignored). */
public class Projection {
    private static final double TILE = 512;
    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    public static double lonToX(double lon, double zoom) {
        return (lon + 180) / 360 * TILE * Math.pow(2, zoom);
    }

    public static double latToY(double lat, double zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * TILE * Math.pow(2, zoom);
    }

    public int getWidth() {
        return Math.max(map.view.getWidth(), map.view.getMeasuredWidth());
    }

    public int getHeight() {
        return Math.max(map.view.getHeight(), map.view.getMeasuredHeight());
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition c = map.getCameraPosition();
        double x = lonToX(c.target.getLongitude(), c.zoom) + point.x - getWidth() / 2.0;
        double y = latToY(c.target.getLatitude(), c.zoom) + point.y - getHeight() / 2.0;
        double world = TILE * Math.pow(2, c.zoom);
        double lon = x / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, lon);
    }
}
