/*
 * Listens to the platform GPS provider through LocationManager and hands each fix to the
 * LocationUpdateInterface given at construction. MonitorGpsInBackground registers this object for
 * updates on the supplied looper, and stopGpsMonitoring removes it. getLocation reads the last
 * cached GPS fix without waiting for a new one. The Context always comes from the application
 * rather than an activity.
 */
package com.evvinex.android.locationservice.LocationProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.permissions.Permissions;

public class LocationExecutor implements LocationListener {

    public final String tag = LocationExecutor.class.getSimpleName();
    public Context context;
    public LocationManager locationManager;
    public Looper looper;

    private MutableLiveData<Location> liveDataLocation = new MutableLiveData<>();
    public LocationUpdateInterface listener;
    /**
     * A fix is requested at most every 2000 ms with a 0 m distance filter, so updates come on time
     * alone, whether or not the device moves. Both values are read only when
     * MonitorGpsInBackground registers, so changing them afterwards has no effect until it is
     * called again.
     */
    public Integer minTime = 2000;
    public Integer minDistance = 0;


    // region ******************************** Constructor *************************************************//

    public LocationExecutor(Looper looper, LocationUpdateInterface listener){
        context = EvviNexApplication.getContext();
        this.looper = looper;
        this.listener = listener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    //endregion

    //region ******************************** MonitorGpsInBackground *************************************************//

    @SuppressLint("MissingPermission")
    public void MonitorGpsInBackground(){
        // Without location permission, no request is made and no fix will arrive, but the debug
        // line below is still logged.
        if(Permissions.isLocationPermissionGranted()){
                // Requesting the location updates
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, this, looper);
        }

        Debug.d(tag,"MonitorGpsInBackground()()");
    }

    //endregion

    //region ******************************** getLocation *************************************************//

    @SuppressLint("MissingPermission")
    public Location getLocation(){
        // Returns null when permission is missing or when the GPS provider has no cached fix. It
        // asks the system for a fresh LocationManager instead of using the field.
        Debug.d(tag,"getLocation()","Received Location");
        Location location=null;
        if(Permissions.isLocationPermissionGranted()) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        return location;
    }

    //endregion

    //********************************  onLocationChanged *************************************************//

    @Override
    public void onLocationChanged(Location location) {
        // Runs on the looper passed at construction, so the listener's LocationReceived runs on
        // that thread too. Each fix is passed through unchanged.
        listener.LocationReceived(location);
    }

    //********************************  onStatusChanged *************************************************//

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    //********************************  onProviderEnabled *************************************************//

    @Override
    public void onProviderEnabled(String provider) {

        Debug.d(tag,"onProviderEnabled()");
    }

    //********************************  onProviderDisabled *************************************************//

    @Override
    public void onProviderDisabled(String provider) {
        Debug.d(tag,"onProviderDisabled()");
    }

    //****************************** stopGpsMonitoring ******************************//

    public void stopGpsMonitoring(){
        if (locationManager != null) {
            // Undoes the registration from MonitorGpsInBackground. Calling it when nothing was
            // registered does nothing.
            locationManager.removeUpdates(this);
        }
    }

    //********************************  Interface *************************************************//

    public interface LocationUpdateInterface{
        /**
         * Called once for every fix the GPS provider delivers while monitoring is active.
         */
        void LocationReceived(Location location);
    }
}
