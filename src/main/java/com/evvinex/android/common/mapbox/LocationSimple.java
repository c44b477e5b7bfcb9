package com.evvinex.android.common.mapbox;

/**
 * Plain location snapshot; every field stays zero until the caller assigns it.
 */
public class LocationSimple {

    public int SequenceCounter = 0;

    public long Time = 0;
    public long ElapsedRealtimeNanos = 0;
    public double Latitude = 0.0;
    public double Longitude = 0.0;
    public double Altitude = 0.0;
    public float Speed = 0;
    public float Bearing = 0;

    public float VerticalAccuracyMeters = 0;
    public float SpeedAccuracyMetersPerSecond = 0;
    public float BearingAccuracyDegrees = 0;
}
