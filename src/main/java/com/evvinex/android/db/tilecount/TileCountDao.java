/*
 * Room DAO for the TileCount table, run by TileCountDao_Impl. insertOrUpdate replaces an existing
 * row only when its primary key id matches, so a null id always adds a new row.
 */
package com.evvinex.android.db.tilecount;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface TileCountDao {

    @Query("SELECT * FROM TileCount WHERE max_zoom=:maxZoomLevel AND map_current_zoom=:zoom LIMIT 1")
    public TileCount getTileCount(int maxZoomLevel, int zoom);

    @Query("DELETE FROM TileCount")
    public void deleteAll();

    @Insert(onConflict = REPLACE)
    public void insertOrUpdate(TileCount tileCount);

}
