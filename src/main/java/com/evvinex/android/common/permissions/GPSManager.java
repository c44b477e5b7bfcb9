/*
 * Reports whether the GPS location provider is enabled; if no LocationManager is obtained the
 * result is false rather than an exception, so callers only ever get true or false.
 */
package com.evvinex.android.common.permissions;

import android.content.Context;
import android.location.LocationManager;

public class GPSManager {

    public static Boolean checkIsProviderEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }
}
