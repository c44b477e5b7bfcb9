/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Keeps the process's offline regions; callbacks arrive on the main looper. */
public class OfflineManager {
    private static OfflineManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Regions live only in memory for the life of the process, whereas the Mapbox SDK keeps them
     * in its offline database across restarts.
     */
    private final List<OfflineRegion> regions = new ArrayList<>();
    private long nextId = 1;
    long tileCountLimit = 6000;

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }

    public static synchronized OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager();
        }
        return instance;
    }

    public void listOfflineRegions(ListOfflineRegionsCallback callback) {
        handler.post(() -> {
            synchronized (regions) {
                callback.onList(regions.toArray(new OfflineRegion[0]));
            }
        });
    }

    public void createOfflineRegion(OfflineRegionDefinition definition, byte[] metadata, CreateOfflineRegionCallback callback) {
        // Only tile-pyramid definitions are accepted here; the Mapbox SDK also takes geometry
        // region definitions.
        if (!(definition instanceof OfflineTilePyramidRegionDefinition)) {
            handler.post(() -> callback.onError("Unsupported definition"));
            return;
        }
        OfflineRegion region;
        synchronized (regions) {
            region = new OfflineRegion(this, nextId++, (OfflineTilePyramidRegionDefinition) definition, metadata);
            regions.add(region);
        }
        handler.post(() -> callback.onCreate(region));
    }

    void remove(OfflineRegion region) {
        synchronized (regions) {
            regions.remove(region);
        }
    }
}
