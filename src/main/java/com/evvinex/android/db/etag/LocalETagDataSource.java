package com.evvinex.android.db.etag;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalETagDataSource implements ETagDataSource {

    public final ETagDao dao;

    public LocalETagDataSource(ETagDao dao) {
        this.dao = dao;
    }

    @Override
    public ETag getETag(String path, int page) {
        return dao.getETag(path, page);
    }

    @Override
    public void insertOrUpdate(ETag etag) {
        // Each call starts a new single-thread executor, ended once the write is done, and returns
        // before the row is written. A getETag right after may not see it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            dao.insertOrUpdate(etag);
        });
        executor.shutdown();
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }
}
