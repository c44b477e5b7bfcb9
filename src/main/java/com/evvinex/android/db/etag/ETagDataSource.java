/*
 * Abstracts ETag storage as page lookup, upsert and clear-all.
 */
package com.evvinex.android.db.etag;

public interface ETagDataSource {

    ETag getETag(String path, int page);

    void insertOrUpdate(final ETag etag);

    void deleteAll();

}
