/*
 * Room entity mapped to the Place table, holding a named place with county, municipality, a
 * nullable latitude and longitude pair and a type string. Room reads and writes the public fields
 * directly, and the final getters and setters expose the same fields to other code. Every column
 * except the two ids is a reference or boxed type, so a missing value stays null instead of
 * turning into zero or an empty value.
 */
package com.evvinex.android.db.places;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.Nullable;

@Entity (tableName="Place")
public class Place {


    // A primitive long with autoGenerate, so Room treats 0 as unset on insert; a new Place left at
    // id 0 receives a freshly generated key.
    @PrimaryKey (autoGenerate = true)
    @ColumnInfo(name="Id")
    public long id;

    @Nullable
    @ColumnInfo(name="Name")
    public String name;

    @Nullable
    @ColumnInfo(name="County")
    public String county;

    @Nullable
    @ColumnInfo(name="Municipality")
    public String municipality;

    // Float rather than float, so a place without coordinates keeps a null latitude and longitude
    // instead of a misleading 0.0 position.
    @Nullable
    @ColumnInfo(name="Lat")
    public Float lat;

    @Nullable
    @ColumnInfo(name="Lng")
    public Float lng;

    @Nullable
    @ColumnInfo(name="Type")
    public String type;


    // Indexed so that queries filtering on ETagId avoid a full table scan; as a primitive it can
    // never be null and defaults to 0.
    @ColumnInfo(index = true, name="ETagId")
    public long etagId;

    @Nullable
    public final String getCounty() {
        return this.county;
    }

    public final long getETagId() {
        return this.etagId;
    }

    public final long getId() {
        return this.id;
    }

    @Nullable
    public final Float getLat() {
        return this.lat;
    }

    @Nullable
    public final Float getLng() {
        return this.lng;
    }

    @Nullable
    public final String getMunicipality() {
        return this.municipality;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setCounty(@Nullable String county) {
        this.county = county;
    }

    public final void setETagId(long etagId) {
        this.etagId = etagId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLat(@Nullable Float lat) {
        this.lat = lat;
    }

    public final void setLng(@Nullable Float lng) {
        this.lng = lng;
    }

    public final void setMunicipality(@Nullable String municipality) {
        this.municipality = municipality;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
