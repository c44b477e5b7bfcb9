/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.offline;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public class OfflineTilePyramidRegionDefinition implements OfflineRegionDefinition {
    private final String styleURL;
    private final LatLngBounds bounds;
    private final double minZoom;
    private final double maxZoom;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio) {
        this.styleURL = styleURL;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    @Override public LatLngBounds getBounds() { return bounds; }

    @Override public String getStyleURL() { return styleURL; }

    /** Slippy-map tiles of the bounds summed over the whole zoom levels of the pyramid. */
    public long getTileCount() {
        return tileCount(bounds.getLatSouth(), bounds.getLonWest(), bounds.getLatNorth(), bounds.getLonEast(),
                (int) Math.floor(minZoom), (int) Math.ceil(maxZoom));
    }

    /** Slippy-map tiles of a bounding box summed over the zoom levels minZoom to maxZoom. */
    public static long tileCount(double minLat, double minLon, double maxLat, double maxLon, int minZoom, int maxZoom) {
        long count = 0;
        for (int z = minZoom; z <= maxZoom; z++) {
            int n = 1 << z;
            count += (tileX(maxLon, n) - tileX(minLon, n) + 1) * (tileY(minLat, n) - tileY(maxLat, n) + 1);
        }
        return count;
    }

    private static long tileX(double lon, int n) {
        return Math.min(n - 1, (long) Math.floor((lon + 180) / 360 * n));
    }

    private static long tileY(double lat, int n) {
        double r = Math.toRadians(lat);
        return Math.min(n - 1, Math.max(0, (long) Math.floor((1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * n)));
    }
}
