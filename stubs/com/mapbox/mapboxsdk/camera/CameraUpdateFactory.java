/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).zoom(zoom).build();
    }

    /** Centres the bounds and picks the largest zoom at which they fit inside the padded view. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return map -> {
            double width = Math.max(1, map.getProjection().getWidth() - left - right);
            double height = Math.max(1, map.getProjection().getHeight() - top - bottom);
            double dx = Math.abs(com.mapbox.mapboxsdk.maps.Projection.lonToX(bounds.getLonEast(), 0) - com.mapbox.mapboxsdk.maps.Projection.lonToX(bounds.getLonWest(), 0));
            double dy = Math.abs(com.mapbox.mapboxsdk.maps.Projection.latToY(bounds.getLatSouth(), 0) - com.mapbox.mapboxsdk.maps.Projection.latToY(bounds.getLatNorth(), 0));
            double zoom = Math.min(Math.log(width / Math.max(dx, 1e-9)), Math.log(height / Math.max(dy, 1e-9))) / Math.log(2);
            zoom = Math.max(map.getMinZoomLevel(), Math.min(map.getMaxZoomLevel(), zoom));
            return new CameraPosition.Builder(map.getCameraPosition()).target(bounds.getCenter()).zoom(zoom).build();
        };
    }
}
