/* Stand-in for Google Play services location (needs the Play services host app): fixes come from Android's LocationManager. Only the members the app calls. */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
