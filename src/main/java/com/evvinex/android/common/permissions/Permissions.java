/*
 * Manages the fine-location permission: checking whether it is held, requesting it through a
 * Fragment so the answer arrives in that fragment's onRequestPermissionsResult under request code
 * 1, and showing a Snackbar whose OK action repeats the request. isLocationPermissionGranted
 * checks against the application-wide context, so it needs no Activity.
 */
package com.evvinex.android.common.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evvinex.android.EvviNexApplication;
import com.google.android.material.snackbar.Snackbar;

public class Permissions {

    public static final int PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    // Location permissions requested by the app
    public static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // Check for location permissions
    public static void checkLocationPermission(Activity activity, final Fragment fragment, View view) {
        // Below API 23 permissions are granted at install time, so nothing is requested; from API
        // 23 a request is made only while the permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermissions[0])) {
                fragment.requestPermissions(locationPermissions, PERMISSIONS_REQUEST_FINE_LOCATION);
            } else {
                fragment.requestPermissions(locationPermissions, PERMISSIONS_REQUEST_FINE_LOCATION);
            }
        }
    }


    /**
     * Shows the explanation for 5000 ms; tapping OK requests the permission again through the
     * given fragment, which must still be attached at that moment, since
     * Fragment.requestPermissions throws otherwise.
     */
    public static void displayToastRequestPermission(final Fragment fragment, View view) {
        Snackbar.make(view, "To show or track your path, please allow Fjellsti to access your location.", 5000)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.requestPermissions(locationPermissions, PERMISSIONS_REQUEST_FINE_LOCATION);
                    }
                }).show();
    }

    public static boolean isLocationPermissionGranted() {
        int access = ContextCompat.checkSelfPermission(EvviNexApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return access == PackageManager.PERMISSION_GRANTED;
    }

}
