/*
 * Works like MapModel but for tile counts. A synchronous read is keyed by two zoom levels, and
 * writes go to a fresh single-thread executor. It extends ViewModel directly, so it has no shared
 * disposable container.
 */
package com.evvinex.android.common.view_model;

import androidx.lifecycle.ViewModel;

import com.evvinex.android.db.tilecount.TileCount;
import com.evvinex.android.db.tilecount.TileCountDataSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View model for Map related data
 */
public class TileCountModel extends ViewModel {

    public final TileCountDataSource tileCountDataSource;

    public TileCountModel(TileCountDataSource tileCountDataSource) {
        this.tileCountDataSource = tileCountDataSource;
    }

    public TileCount getTileCount(int selectedMaxZoomLevel, int currentMapZoomLevel) {
        // Order matters: the selected maximum zoom comes first and the current map zoom second,
        // and both are passed through unchanged.
        return tileCountDataSource.getTileCount(selectedMaxZoomLevel,currentMapZoomLevel);
    }

    public void insertOrUpdate(TileCount tileCount) {
        // The executor is shut down right after the task is queued; the write still runs, and this
        // method returns before it finishes.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> tileCountDataSource.insertOrUpdate(tileCount));
        executor.shutdown();
    }

}
