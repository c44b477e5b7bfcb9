package com.evvinex.android.db.etag;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one cached response, looked up by path and skip (the page number) in ETagDao.
 */
@Entity(tableName = "ETag")
public class ETag {

    /**
     * A null id lets SQLite assign one on insert; a set id makes INSERT OR REPLACE overwrite the
     * row with that id.
     */
    @ColumnInfo(name = "id", index = true)
    @PrimaryKey(autoGenerate = true)
    public Integer id;

    @ColumnInfo(name = "source_id")
    public long sourceId;

    /**
     * getETag matches its page argument against this column, so it must hold the page number, not
     * an offset.
     */
    @ColumnInfo(name = "skip")
    public long skip;

    @ColumnInfo(name = "top")
    public long top;

    @ColumnInfo(name = "e_tag")
    public long eTag;

    /**
     * Stored as SQL NULL when null. A row with a null path can never be found by getETag.
     */
    @ColumnInfo(name = "url")
    public String url;

    @ColumnInfo(name = "path")
    public String path;

    @ColumnInfo(name = "extra_param")
    public String extraParam;

    /**
     * Nullable text column; null is written as SQL NULL and read back as null.
     */
    @ColumnInfo(name = "response")
    public String response;

    @ColumnInfo(name = "lat")
    public double lat;

    @ColumnInfo(name = "lng")
    public double lng;

    @ColumnInfo(name = "radius")
    public long radius;

    @ColumnInfo(name = "total")
    public long total;

    /**
     * The capitalised column name is used verbatim in ETagDao_Impl's insert and cursor lookup;
     * renaming it changes the schema.
     */
    @ColumnInfo(name = "Expires")
    public long expires;

    /**
     * Get the id of entity
     *
     * @return Integer
     * <p>
     * ID
     */
    public Integer getId() {
        return id;
    }

    /**
     * Set the id of entity
     *
     * @param id Integer
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Get the Source ID
     *
     * @return long
     * <p>
     * Source ID
     */
    public long getSourceId() {
        return sourceId;
    }

    /**
     * Set the Source Id
     *
     * @param sourceId long
     */
    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Get the skip value
     *
     * @return long
     * <p>
     * Skip
     */
    public long getSkip() {
        return skip;
    }

    /**
     * Set the skip value
     *
     * @param skip long
     */
    public void setSkip(long skip) {
        this.skip = skip;
    }

    /**
     * Get the Top
     *
     * @return long
     */
    public long getTop() {
        return top;
    }

    /**
     * Set the Top
     *
     * @param top long
     */
    public void setTop(long top) {
        this.top = top;
    }


    /**
     * Get the ETag
     *
     * @return long
     */
    public long getETag() {
        return this.eTag;
    }

    /**
     * Set the ETag
     *
     * @param eTag long
     */
    public void setETag(long eTag) {
        this.eTag = eTag;
    }

    /**
     * Get the URL
     *
     * @return String
     */
    public String getURL() {
        return this.url;
    }

    /**
     * Set the URL
     *
     * @param url String
     */
    public void setURL(String url) {
        this.url = url;
    }

    /**
     * Get the Path
     *
     * @return String
     */
    public String getPath() {
        return this.path;
    }

    /**
     * Set the Path
     *
     * @param path String
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Get the Extra parameter
     *
     * @return String
     */
    public String getExtraParam() { return this.extraParam; }

    /**
     * Set the Extra Parameter
     *
     * @param extraParam String
     */
    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * Get the Response
     *
     * @return String
     */
    public String getResponse() { return this.response; }

    /**
     * Set the Response
     *
     * @param response String
     */
    public void setResponse(String response) {
        this.response = response;
    }


    /**
     * Get the Latitude
     *
     * @return double
     */
    public double getLat() { return lat; }

    /**
     * Set the latitude
     *
     * @param lat double
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Get the longitude
     *
     * @return double
     */
    public double getLng() {
        return lng;
    }

    /**
     * Set the longitude
     *
     * @param lng double
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Get the radius
     *
     * @return long
     */
    public long getRadius() {
        return radius;
    }

    /**
     * Set the radius
     *
     * @param radius long
     */
    public void setRadius(long radius) {
        this.radius = radius;
    }

    /**
     * Get the total
     *
     * @return long
     */
    public long getTotal() {
        return total;
    }

    /**
     * Set the total
     *
     * @param total long
     */
    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Get the expires
     * @return long
     */
    public long getExpires() {
        return expires;
    }

    /**
     * Set the Expires
     * @param expires long
     */
    public void setExpires(long expires) {
        this.expires = expires;
    }
}
