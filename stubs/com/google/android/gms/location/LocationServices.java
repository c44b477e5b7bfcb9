/* Stand-in for Google Play services location (needs the Play services host app): fixes come from Android's LocationManager. Only the members the app calls. */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
