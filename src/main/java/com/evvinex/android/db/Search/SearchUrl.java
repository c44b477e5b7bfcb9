/*
 * Room row caching one fetched page of results, with its places as JSON and its expiry.
 */
package com.evvinex.android.db.Search;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One row per text, language and page; a REPLACE insert for the same three values overwrites it.
 */
@Entity(indices = @Index(unique = true, value = {"SearchText", "Language", "Page"}))
public class SearchUrl {
    @PrimaryKey(autoGenerate = true)
    public int ID;
    public String SearchText;
    public String Language;
    public int Page;
    public long ETag;

    public String PlacesAsJson;
    public int MaxAge;
    public long Expires;
    public int Total;
}
