/*
 * Room DAO for the OfflineMaps table. It reads rows by primary id or region_id, upserts or updates
 * whole rows, and patches status, progress, size and image columns in place, mostly keyed by
 * region_id. getOfflineMapForProcess and getAllOfflineAreasWithLiveData observe the table and
 * re-emit on changes. The blocking methods must run off the main thread, which Room enforces by
 * default.
 */
package com.evvinex.android.db.offlinemap;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface OfflineMapDao {

    @Query("SELECT * FROM OfflineMaps WHERE id=:id")
    OfflineMap getOfflineMap(long id);

    /**
     * The Flowable re-runs the query when the table changes and emits the current row.
     */
    @Query("SELECT * FROM OfflineMaps WHERE id=:id")
    Flowable<OfflineMap> getOfflineMapForProcess(long id);

    /**
     * Returns the rowid; REPLACE overwrites any row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrUpdate(final OfflineMap item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(final OfflineMap item);

    /**
     * Exact string match, so a null mapStyle matches no rows.
     */
    @Query("SELECT * FROM OfflineMaps where style_url=:mapStyle")
    List<OfflineMap> getAllOfflineAreas(String mapStyle);

    @Query("SELECT * FROM OfflineMaps ORDER BY id DESC")
    LiveData<List<OfflineMap>> getAllOfflineAreasWithLiveData();

    @Query("DELETE FROM OfflineMaps")
    void deleteAll();

    @Query("DELETE FROM OfflineMaps WHERE region_id=:regionId")
    void delete(long regionId);

    /**
     * Removes every row that has the given status code.
     */
    @Query("DELETE FROM OfflineMaps WHERE download_status=:download_status")
    void deleteAllWithStatus(int download_status);

    @Query("UPDATE OfflineMaps SET download_status=:download_status WHERE region_id=:regionId")
    void updateStatusOfflineMap(int download_status, long regionId);

    @Query("UPDATE OfflineMaps SET download_status=:download_status, progress=:progress WHERE region_id=:regionId")
    void updateStatusProgressOfflineMap(int download_status, int progress, long regionId);

    @Query("UPDATE OfflineMaps SET progress=:percentage,area_size=:completedResourceSize WHERE region_id=:regionId")
    void updateProgressAndSize(long regionId, int percentage, long completedResourceSize);

    @Query("UPDATE OfflineMaps SET progress=:percentage,area_size=:completedResourceSize,download_status=:status WHERE region_id=:regionId")
    void updateProgressSizeStatus(long regionId, int percentage, long completedResourceSize,int status);

    @Query("SELECT map_image from OfflineMaps WHERE region_id=:regionId")
    String getOfflineAreaImage(long regionId);

    /**
     * Matches the primary key id, not region_id, so pass the row's id here.
     */
    @Query("UPDATE OfflineMaps SET map_image=:image WHERE id=:regionId")
    void saveMapImage(long regionId, String image);

    /**
     * Returns the first matching row, or null if there is none.
     */
    @Query("SELECT * FROM OfflineMaps WHERE region_id=:regionId")
    OfflineMap getOfflineMapFromRegionId(long regionId);

    /**
     * Finds rows that still have no preview image.
     */
    @Query("SELECT * FROM OfflineMaps WHERE map_image IS NULL ")
    List<OfflineMap> getOfflineMapWithFailedImages();

    /**
     * Counts the rows saved for one style.
     */
    @Query("SELECT COUNT(*) from OfflineMaps WHERE style_url=:styleUrl")
    long getDonwloadedMapCount(String styleUrl);
}
