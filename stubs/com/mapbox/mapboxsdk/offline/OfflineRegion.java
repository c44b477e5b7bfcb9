/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.offline;

import android.os.Handler;
import android.os.Looper;

/**
 * One region. While active it "downloads" a step of its tile pyramid every STEP_MS on the main
 * looper and reports each step to its observer until all tiles are done. Mapbox-hosted styles
 * stop at the manager's tile count limit.
 */
public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;
    static final long STEP_MS = 100;
    /** Estimated bytes of one vector tile; the backend stand-in sizes its tile counts by it too. */
    public static final long BYTES_PER_TILE = 15000;

    private final OfflineManager manager;
    private final long id;
    private final OfflineTilePyramidRegionDefinition definition;
    private final byte[] metadata;
    private final long required;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long completed;
    private int state = STATE_INACTIVE;
    private OfflineRegionObserver observer;
    private final Runnable step = this::step;

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionStatusCallback {
        void onStatus(OfflineRegionStatus status);

        void onError(String error);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }

    OfflineRegion(OfflineManager manager, long id, OfflineTilePyramidRegionDefinition definition, byte[] metadata) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
        this.required = definition.getTileCount();
    }

    public long getID() { return id; }

    public OfflineTilePyramidRegionDefinition getDefinition() { return definition; }

    public void setObserver(OfflineRegionObserver observer) { this.observer = observer; }

    public void setDownloadState(int state) {
        this.state = state;
        handler.removeCallbacks(step);
        if (state == STATE_ACTIVE && completed < required) {
            handler.postDelayed(step, STEP_MS);
        }
    }

    private OfflineRegionStatus status() {
        return new OfflineRegionStatus(state, completed, completed * BYTES_PER_TILE, required);
    }

    private void step() {
        if (state != STATE_ACTIVE) {
            return;
        }
        if (definition.getStyleURL().startsWith("mapbox://") && required > manager.tileCountLimit) {
            state = STATE_INACTIVE;
            if (observer != null) observer.mapboxTileCountLimitExceeded(manager.tileCountLimit);
            return;
        }
        completed = Math.min(required, completed + Math.max(1, required / 10));
        if (completed >= required) {
            state = STATE_INACTIVE;
        } else {
            handler.postDelayed(step, STEP_MS);
        }
        if (observer != null) observer.onStatusChanged(status());
    }

    public void getStatus(OfflineRegionStatusCallback callback) {
        handler.post(() -> callback.onStatus(status()));
    }

    public void delete(OfflineRegionDeleteCallback callback) {
        setDownloadState(STATE_INACTIVE);
        manager.remove(this);
        handler.post(callback::onDelete);
    }
}
