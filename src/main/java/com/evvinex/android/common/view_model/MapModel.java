/*
 * Fronts ETagDataSource for map screens. Lookups run on the caller's thread and return at once,
 * while writes are handed to a background thread.
 */
package com.evvinex.android.common.view_model;

import com.evvinex.android.db.etag.ETag;
import com.evvinex.android.db.etag.ETagDataSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View model for Map related data
 */
public class MapModel extends BaseViewModel {

    public final ETagDataSource eTagDataSource;

    public MapModel(ETagDataSource eTagDataSource) {
        this.eTagDataSource = eTagDataSource;
    }


    public ETag getETag(String resourceUrl, int sourceEnum) {
        return eTagDataSource.getETag(resourceUrl, sourceEnum);
    }

    public void insertOrUpdate(ETag eTag) {
        // Each call builds a one-thread executor and runs the write on it. shutdown() lets that
        // task finish before the thread ends, and the caller does not wait, so a getETag right
        // afterwards may not see the new row.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> eTagDataSource.insertOrUpdate(eTag));
        executor.shutdown();
    }

}
