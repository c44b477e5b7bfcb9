/*
 * View model that tracks location in two modes that hand over to each other: in-app updates
 * through its own fused provider and HandlerThread, and background tracking done by
 * LocationForegroundService. In-app results pass a half-meter movement filter, get a recalculated
 * bearing and are posted to the static locationLiveData. Tracking results arrive through the
 * service's pathLive. The last accepted location and the tracking flag are stored in
 * LocationPreferences, so a new instance restores both.
 */
package com.evvinex.android.locationservice;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evvinex.android.common.permissions.Permissions;
import com.evvinex.android.locationservice.Common.BearingSegment;
import com.evvinex.android.locationservice.Common.LocationPreferences;
import com.evvinex.android.locationservice.LocationProvider.GooglePlayServiceFusedLocationProvider;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class LocationService extends AndroidViewModel {
    private static String TAG = LocationService.class.getSimpleName();


    /**
     * LOCATION VARIABLES
     */
    public static MutableLiveData<Location> locationLiveData = new MutableLiveData<>();
    /**
     * last location values
     */
    public Location lastLocation ;
    public boolean tracking;
    public GooglePlayServiceFusedLocationProvider provider;



    /**
     * PREFERENCE VARIABLES
     **/
    public LocationPreferences preferences;
    /**
     * Static and rebuilt by every constructor; it always targets LocationForegroundService, so
     * start and stop calls from any instance reach the same service.
     */
    public static Intent serviceIntent;
    public Application application;



    /**
     * HANDLER/LOOPER
     */
    public LocationCallback locationCallback;
    public Looper looper;
    public HandlerThread handlerThread;

    public LocationService(@NonNull Application application) {
        super(application);
        lastLocation = new Location("dummy");
        this.application = application;
        serviceIntent = new Intent(this.application, LocationForegroundService.class);

        this.preferences = new LocationPreferences(this.application);
        // The placeholder Location set above is replaced here by the stored one, and the distance
        // filter later measures against it.
        this.lastLocation = preferences.getLocation();
        this.tracking = preferences.getIsTracking();

        // Tracking saved as active resumes once the preferences are read.
        if (tracking) {
            startTracking();
        }
    }

    @Override
    protected void onCleared() {

        // Saves the last accepted location so the next instance can restore it, and ends the
        // in-app updates and their thread.
        this.preferences.setLocation(lastLocation);
        // provider and handlerThread are created together in requestLocationUpdates, so a non-null
        // provider also means the thread exists.
        if (this.provider != null) {
            this.provider.onStop();
            handlerThread.quitSafely();
        }
    }


    //=================
    //
    // functionality
    //
    //
    // ================

    public Location getLastLocation() {
        return this.lastLocation;
    }

    public MutableLiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }

    public MutableLiveData<Location> getTrackingLiveData() {
        return LocationForegroundService.pathLive;
    }



    /**
     * Stops in-app updates and saves the last accepted location. It does nothing if updates were
     * never requested, and it leaves the thread running so a later request reuses the provider.
     */
    public void removeLocationUpdates() {
        if (this.provider != null) {
            this.provider.onStop();
            this.preferences.setLocation(this.lastLocation);
        }
    }

    public void requestLocationUpdates() {

        if (Permissions.isLocationPermissionGranted()) {
            // The provider, its thread and its callback are built once per instance, and later
            // calls only restart the existing provider. Without location permission, nothing
            // happens.
            if (provider == null) {


                handlerThread = new HandlerThread("ServiceStartArguments",
                        Process.THREAD_PRIORITY_FOREGROUND);
                handlerThread.start();

                looper = handlerThread.getLooper();


                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        Location location = locationResult.getLastLocation();

                        if (location != null) {

                            //Check if location has moved at least half a
                            //meter
                            // if not we just don´t save.
                            if (location.distanceTo(lastLocation) >= 0.5) {

                                float locationBearing = location.getBearing(); // Bearing of the new location
                                float lastBearing = lastLocation.getBearing(); // Bearing of the last location

                                // The new fix's bearing is replaced by the result of
                                // BearingSegment.Calculate applied to the new and the previous
                                // bearings.
                                float newBearing = BearingSegment.Calculate(locationBearing, lastBearing);

                                location.setBearing(newBearing);

                                // postValue may be called from the handler thread and delivers on
                                // the main thread; observers may see only the latest of several
                                // rapid posts.
                                locationLiveData.postValue(location);
                                lastLocation = location;
                            }


                        }
                    }
                };

                provider = new GooglePlayServiceFusedLocationProvider(looper, locationCallback);
            }

            provider.onStart();
        }
    }

    public int priority = 6;

    public void startTracking() {
        // In-app updates stop first, so during tracking locations come only from the service
        // through pathLive. This stop also happens when permission is missing and no service is
        // started.
        removeLocationUpdates();

        if (Permissions.isLocationPermissionGranted()) {
            this.tracking = true;

            this.preferences.setIsTracking(true);
            //Here we create the service and start trackning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                application.startForegroundService(serviceIntent);
            } else {
                application.startService(serviceIntent);

            }

        }
    }

    public void stopTracking() {

        // Stopping tracking hands back to in-app updates, which restart if permission is granted,
        // and only then is the service stopped and the flag cleared.
        requestLocationUpdates();
        application.stopService(serviceIntent);
        this.tracking = false;
        this.preferences.setIsTracking(false);

    }


    /**
     * @return The tag of service
     */
    public static String getTag() {
        return TAG;
    }

}
