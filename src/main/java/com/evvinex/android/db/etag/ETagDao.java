package com.evvinex.android.db.etag;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface ETagDao {

    /**
     * Returns null when nothing matches. A null path never matches, because path=NULL is never
     * true in SQL.
     */
    @Query("SELECT * FROM ETag WHERE path=:path AND skip=:page LIMIT 1")
    ETag getETag(String path, int page);

    // Insert ETag entity to database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertOrUpdate(final ETag etag);

    // Delete all entity from database
    @Query("DELETE FROM ETag")
    void deleteAll();

}
