/*
 * Wraps the Google Play fused location client. onStart builds the client and a high-accuracy
 * request on its first call, then registers the callback on the given looper. onStop removes that
 * same callback. Both methods catch and drop any exception, so a failed request or removal
 * delivers no updates and reports nothing.
 */
package com.evvinex.android.locationservice.LocationProvider;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.evvinex.android.EvviNexApplication;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GooglePlayServiceFusedLocationProvider {
    public LocationCallback callback;
    public LocationRequest locationRequest;
    public FusedLocationProviderClient fusedClient;
    public Looper looper;
    public int priority = 6;

    //******************************** constructor ****************************************************//

    public GooglePlayServiceFusedLocationProvider(Looper looper,LocationCallback callback){
        this.looper = looper;
        this.callback = callback;
    }

    //******************************** onStart method ****************************************************//

    @SuppressLint("MissingPermission")
    public void onStart(){
        try {
            // The client and request are built only when fusedClient is null. Later onStart calls
            // reuse them and register the callback again.
            if(fusedClient == null){
                fusedClient = LocationServices.getFusedLocationProviderClient(EvviNexApplication.getContext());
                locationRequest = LocationRequest.create();
                // Updates are asked for about every 800 ms and are never accepted faster than
                // every 500 ms.
                locationRequest.setFastestInterval(500);
                locationRequest.setInterval(800);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            }

            fusedClient.requestLocationUpdates(locationRequest, callback, looper);
        }catch (Exception ignored){}
    }

    //******************************** onStop method ****************************************************//

    public void onStop(){
        try {
            // If onStart never ran, fusedClient is null here, and the resulting exception is
            // caught, so nothing happens.
            fusedClient.removeLocationUpdates(callback);
        }catch (Exception ignored){}
    }

}
