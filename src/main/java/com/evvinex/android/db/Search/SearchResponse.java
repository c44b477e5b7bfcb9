/*
 * One page of results as Gson parses it, with its page, ETag and total.
 */
package com.evvinex.android.db.Search;

import java.util.List;

public class SearchResponse {
    public List<Place> Places;
    public long ETag;
    public int Page;
    public int Total;

}
