/*
 * One search result: name, kind, area and coordinates, plus an ETag that the list compares for
 * changes.
 */
package com.evvinex.android.db.Search;

public class Place {
    public Long ID;
    public String Name;
    public String Type;
    public String Municipality;
    public String County;
    public float Lat;
    public float Lng;
    public Long ETag;
}
