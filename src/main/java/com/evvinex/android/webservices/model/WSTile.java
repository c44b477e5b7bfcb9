package com.evvinex.android.webservices.model;

/**
 * The backend's tile count of an area.
 */
public class WSTile {
    public Long Count;
    public Long ETag;
    public Long Size;
    public Long SourceCnt;
    public String Status;
    public Long Total;
}
