/*
 * Room entity for the OfflineMaps table, with one row per downloadable map area. A row holds the
 * area's name, size, progress, download status, failure text, preview image, style, zoom levels,
 * region id and tile count. markerId and polygonId are marked @Ignore, so they live only on the
 * in-memory object and read back as 0 from the database. The accessors are plain get/set pairs
 * with no checks.
 */
package com.evvinex.android.db.offlinemap;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "OfflineMaps")
public class OfflineMap {

    /**
     * Leave id null on insert so autoGenerate assigns it; a set id makes an insert with REPLACE
     * overwrite that row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Integer id;

    /**
     * The DAO's progress updates write their percentage argument here.
     */
    @ColumnInfo(name = "progress")
    public int progress;

    @ColumnInfo(name = "area_name")
    public String areaName;

    /**
     * updateProgressAndSize and updateProgressSizeStatus overwrite this with their completed-size
     * argument.
     */
    @ColumnInfo(name = "area_size")
    public long areaSize;

    /**
     * Integer status code that the DAO filters and updates on; its values are set by callers.
     */
    @ColumnInfo(name = "download_status")
    public int downloadStatus;

    @ColumnInfo(name = "failed_reason")
    public String failedReason;

    /**
     * Rows where this is NULL are returned by getOfflineMapWithFailedImages.
     */
    @ColumnInfo(name = "map_image")
    public String mapImage;

    /**
     * Exact-match filter for getAllOfflineAreas and the map count query.
     */
    @ColumnInfo(name = "style_url")
    public String styleUrl;

    @ColumnInfo(name = "max_zoom")
    public int maxZoom;

    @ColumnInfo(name = "map_current_zoom")
    public int mapCurrentZoom;

    /**
     * Separate from id: most DAO updates and deletes key on this column, and nothing makes it
     * unique, so one call can touch several rows.
     */
    @ColumnInfo(name = "region_id")
    public long regionId;

    @ColumnInfo(name = "total_tiles")
    public long totalTiles;

    @Ignore
    @ColumnInfo(name = "marker_id")
    public long markerId;

    @Ignore
    @ColumnInfo(name = "polygon_id")
    public long polygonId;

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public String getMapImage() {
        return mapImage;
    }

    public void setMapImage(String mapImage) {
        this.mapImage = mapImage;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void setStyleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setMapCurrentZoom(int mapCurrentZoom) {
        this.mapCurrentZoom = mapCurrentZoom;
    }

    public int getMapCurrentZoom() {
        return mapCurrentZoom;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public long getTotalTiles() {
        return totalTiles;
    }

    public void setTotalTiles(long totalTiles) {
        this.totalTiles = totalTiles;
    }

    public void setAreaSize(long areaSize) {
        this.areaSize = areaSize;
    }

    public long getAreaSize() {
        return areaSize;
    }

    public long getMarkerId() {
        return markerId;
    }

    public void setMarkerId(long markerId) {
        this.markerId = markerId;
    }

    public long getPolygonId() {
        return polygonId;
    }

    public void setPolygonId(long polygonId) {
        this.polygonId = polygonId;
    }
}
