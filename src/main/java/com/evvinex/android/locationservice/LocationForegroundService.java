/*
 * Started foreground service that receives fused location updates and publishes each one to the
 * static pathLive LiveData, which LocationService exposes as its tracking data. onCreate moves the
 * service to the foreground, starts a dedicated HandlerThread and builds the provider around that
 * thread's looper and a callback. onStartCommand starts the updates, and onDestroy stops them and
 * ends the thread. The service is never bound, so pathLive is the only channel back to the app.
 */
package com.evvinex.android.locationservice;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.notifications.ForgroundNotificationCreator;
import com.evvinex.android.common.notifications.Notifications;
import com.evvinex.android.locationservice.LocationProvider.GooglePlayServiceFusedLocationProvider;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class LocationForegroundService extends Service {

    public static final String TAG = LocationForegroundService.class.getSimpleName();
    /**
     * Static, so LocationService can observe it without binding; it outlives any single service
     * instance.
     */
    public static MutableLiveData<Location> pathLive = new MutableLiveData<>();
    public Looper looper;
    public HandlerThread handlerThread;
    public GooglePlayServiceFusedLocationProvider locationProvider;
    public LocationCallback locationCallback;
    public Context context = EvviNexApplication.getContext();
    public Notification notification;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // startForeground comes first in onCreate because a service launched with
        // startForegroundService on API 26 and above must enter the foreground soon after it
        // starts. Both branches use the same notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notifications.getNotificationManager(context);
            notification = Notifications.getNotification(context);
            startForeground(ForgroundNotificationCreator.getNotificationId(), notification);
        } else {
            startForeground(ForgroundNotificationCreator.getNotificationId(), ForgroundNotificationCreator.getNotification(context));
        }

        handlerThread = new HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_FOREGROUND);
        handlerThread.start();

        // Get the HandlerThread's Looper
        looper = handlerThread.getLooper();

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                // Updates viewmodel
                pathLive.postValue(location);

                Debug.debugMessage("LocationTracker____________ yey", "LocationReceived()");
            }
        };

        locationProvider = new GooglePlayServiceFusedLocationProvider(looper, locationCallback);
        Debug.debugMessageWithTag(TAG, "onCreate()", "NEW LOCATION SERVICE");
    }


    @Override
    public void onDestroy() {
        Debug.debugMessageWithTag(TAG, "onDestroy()", "NEW LOCATION SERVICE");
        locationProvider.onStop();
        handlerThread.quitSafely();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debug.debugMessageWithTag(TAG, "onStartCommand()", "NEW LOCATION SERVICE");
        locationProvider.onStart();

        // START_REDELIVER_INTENT makes the system recreate a killed service and call
        // onStartCommand again with the last intent, which starts the updates again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Debug.debugMessageWithTag(TAG, "onTaskRemoved()", "Hoola it was callec");
    }
}
