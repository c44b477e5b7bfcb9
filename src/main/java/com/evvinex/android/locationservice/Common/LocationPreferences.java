/*
 * Keeps the tracking flags, the last device fix and the last map camera in one private
 * SharedPreferences file. Each setter writes its keys and commits them together. Each getter
 * rebuilds its value from those same keys and falls back to a default when a key is absent.
 * Coordinates and camera values are stored as strings and parsed back with Double.parseDouble.
 */
package com.evvinex.android.locationservice.Common;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class LocationPreferences {

    public SharedPreferences preferences;

    public LocationPreferences(Context context ){
        // Every instance opens the same named file, so values written through one instance are
        // read by any other.
        preferences = context.getSharedPreferences("FjellstiLocationPref", Context.MODE_PRIVATE);
    }
/*** gps tracking controller ***/
    public boolean getIsTracking(){return preferences.getBoolean("isTracking",false);}

    public void setIsTracking(Boolean isTracking){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isTracking",isTracking);
        // commit writes synchronously and blocks the calling thread until the file is written;
        // every setter here works this way.
        editor.commit();
    }

    /**
     * Defaults to true, so follow-me is on until something stores false.
     */
    public boolean getIsFollowMe(){return preferences.getBoolean("isFollowMe",true);}

    public void setIsFollowMe(Boolean isFollowMe){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFollowMe",isFollowMe);
        editor.commit();
    }

/*** last locations played ***/
    public Location lastLocation;
    public Location getLocation(){
        // Each call builds a new Location and also keeps it in lastLocation. With nothing saved,
        // this gives latitude 0, longitude 0, bearing 0 and time 0.
        lastLocation = new Location("dummy");
        lastLocation.setLatitude(Double.parseDouble(preferences.getString("Latitude","0")));
        lastLocation.setLongitude(Double.parseDouble(preferences.getString("Longitude","0")));
        lastLocation.setBearing(preferences.getFloat("Bearing",0));
        lastLocation.setTime(preferences.getLong("LocationTime",0));
        return lastLocation;
    }

    public void setLocation(Location location){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("LocationTime",location.getTime());
        // Stored as strings because SharedPreferences has no double type and putFloat would drop
        // precision. getLocation parses them back.
        editor.putString("Latitude",Double.toString(location.getLatitude()));
        editor.putString("Longitude",Double.toString(location.getLongitude()));
        editor.putFloat("Bearing",location.getBearing());
        editor.commit();
    }

    /*** last map played ***/
    public CameraPosition getCameraPosition(){

        // With no saved camera, the target is 0,0, zoom is 1, and bearing and tilt are 0.
        LatLng latLng = new LatLng(Double.parseDouble(preferences.getString("CameraLatitude","0"))
                ,Double.parseDouble(preferences.getString("CameraLongitude","0")));
        return new CameraPosition.Builder()
                .target(latLng)
                .zoom(Double.parseDouble(preferences.getString("CameraZoom","1")))
                .bearing(Double.parseDouble(preferences.getString("CameraBearing","0")))
                .tilt(Double.parseDouble(preferences.getString("CameraTilt","0")))
                .build();
    }

    public void setCameraPosition(CameraPosition cameraPosition){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CameraLatitude",Double.toString(cameraPosition.target.getLatitude()));
        editor.putString("CameraLongitude",Double.toString(cameraPosition.target.getLongitude()));
        editor.putString("CameraZoom",Double.toString(cameraPosition.zoom));
        editor.putString("CameraBearing",Double.toString(cameraPosition.bearing));
        editor.putString("CameraTilt",Double.toString(cameraPosition.tilt));
        editor.commit();
    }
}
