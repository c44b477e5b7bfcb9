/*
 * Room entity for the TileCount table, looked up by the pair of selected max zoom and current map
 * zoom, and carrying size, count, source count, total, a status string and an etag. Every field is
 * boxed, so NULL columns come back as null. TileCountDao_Impl reads and writes rows only through
 * these getters and setters, whose names differ from the snake_case columns, so renaming a column
 * or an accessor means updating both sides.
 */
package com.evvinex.android.db.tilecount;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "TileCount")
public class TileCount {

    /**
     * Integer rather than int so a new row can carry a null id, which the insert binds as NULL and
     * SQLite replaces with a generated key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Integer id;

    @ColumnInfo(name = "max_zoom")
    public Integer max_zoom;

    @ColumnInfo(name = "map_current_zoom")
    public Integer map_current_zoom;

    @ColumnInfo(name = "size")
    public Long size;

    @ColumnInfo(name = "count")
    public Long count;

    @ColumnInfo(name = "source_count")
    public Long source_count;

    @ColumnInfo(name = "total")
    public Long total;

    @ColumnInfo(name = "status")
    public String status;

    @ColumnInfo(name = "etag")
    public Long etag;

    public Integer getId() {
        return id;
    }

    public Integer getMaxZoom() {
        return max_zoom;
    }

    public Integer getMapCurrentZoom() {
        return map_current_zoom;
    }

    public Long getSize() {
        return size;
    }

    public Long getCount() {
        return count;
    }

    public Long getSourceCnt() {
        return source_count;
    }

    public Long getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }

    public Long getEtag() {
        return etag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxZoom(Integer max_zoom) {
        this.max_zoom = max_zoom;
    }

    public void setMapCurrentZoom(Integer map_current_zoom) {
        this.map_current_zoom = map_current_zoom;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setSourceCnt(Long source_count) {
        this.source_count = source_count;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setEtag(Long etag) {
        this.etag = etag;
    }
}
