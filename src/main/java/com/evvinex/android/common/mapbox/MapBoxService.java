/*
 * Hosts a Mapbox map inside a fragment and keeps it in step with device location and the user's
 * gestures. onViewCreated obtains the LocationService view model and asks for the map
 * asynchronously. onMapReady builds the MapBoxHelper, restores the saved camera and loads a style
 * with this class as the callback. onStyleLoaded then subscribes to location updates and checks
 * permission and follow-me mode. Follow-me mode, zoom, bearing and the last location are shared by
 * the camera listeners and the location observer, and onDestroyView saves them to
 * LocationPreferences for the next view.
 */
package com.evvinex.android.common.mapbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.R;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.CustomMath;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.permissions.GPSManager;
import com.evvinex.android.common.permissions.Permissions;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.locationservice.Common.LocationPreferences;
import com.evvinex.android.locationservice.LocationService;
import com.evvinex.android.ui.base.BaseFragment;
import com.evvinex.android.ui.dialogs.MessageDialog;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;

/**
 * Receives the map-ready, style-loaded, map-click and permission-result callbacks itself, so each
 * of those entry points is a method of this class.
 */
public class MapBoxService extends BaseFragment
        implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        OnMapReadyCallback,
        Style.OnStyleLoaded,
        MapboxMap.OnMapClickListener {

    public static final String logTag = MapBoxService.class.getSimpleName();
    public static int traceLevel = 3;

    /**
     * Map Views
     **/
    public MapboxMap mapboxMap;
    public MapView mapView;
    public Activity activity;
    public Context context;

    public LocationService locationService;
    public LiveData<Location> locationLiveData;
    public MapBoxHelper mapBoxHelper;

    /**
     * When true, each observed location fix recentres the camera; a drag gesture turns it off
     * through setTrackingOff.
     */
    public boolean isFollowMeMode = false;
    public double defaultZoom = 15;
    /**
     * Holds the current camera zoom, refreshed on every camera move; setTrackingOn falls back to
     * defaultZoom when this value is outside its accepted band.
     */
    public double zoom = 15;
    /**
     * Placeholder so the latitude and longitude getters work before any fix; onViewCreated
     * replaces it with the service's last location, and every observed update replaces it again.
     */
    public Location lastLocation = new Location("dummy");
    /**
     * Camera bearing from the last camera move; the user marker is drawn with both its own heading
     * and this value.
     */
    public double bearing = 0;
    /**
     * lastCameraPosition is the previous camera state, compared in onCameraMove to detect
     * rotation; cameraPosition is the latest one read.
     */
    public CameraPosition lastCameraPosition, cameraPosition;

    /**
     * Makes the first onResume after view creation skip requesting updates; onStyleLoaded or the
     * permission result starts them once the map exists.
     */
    public boolean isFirstRun = true;
    /**
     * Gates checkUserTrackingMode; set only after permission is confirmed granted.
     */
    public boolean hasLocationPermission = false;

    /**
     * Other
     **/
    public LocationPreferences locationPreferences;
    public View contentView;
    /**
     * Non-null while the GPS-disabled dialog has been built, which stops checkGpsAndPermission
     * from stacking a second dialog.
     */
    public AlertDialog.Builder dialogBuilder;
    /**
     * When set, overrides the style stored in preferences the next time onMapReady runs.
     */
    public String mapStyle;

    public MapBoxService() {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset on each new view so the following onResume again skips restarting updates.
        isFirstRun = true;

        /** Get user preferences **/
        locationPreferences = new LocationPreferences(EvviNexApplication.getContext());

        activity = getActivity();
        context = getContext();

        /** Get instance of location service **/
        if (locationService == null) {

            // The view model is scoped to this fragment and fetched only when the field is empty,
            // so an existing service and its LiveData are reused.
            locationService = ViewModelProviders.of(this).get(LocationService.class);
            lastLocation = locationService.getLastLocation();
            locationLiveData = locationService.getLocationLiveData();
        }

        /** Get mapView and attach View callback **/
        mapView = view.findViewById(R.id.mapView);
        // The MapView must receive onCreate before getMapAsync; onMapReady is then called on this
        // class.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // Kept for the helper and permission calls, which show their UI against this view.
        contentView = view;

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }

        /** Restarts location updates, unless this is the first resume **/
        if (null != locationService && !isFirstRun) {
            locationService.requestLocationUpdates();
        }
        // Cleared after the check, so only the first resume is skipped.
        isFirstRun = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onPause() {

        /** Removes Location Updates when app is exited **/
        if (null != locationService) {
            // Updates stop before the map pauses; onResume requests them again.
            locationService.removeLocationUpdates();
        }

        if (mapView != null) {
            mapView.onPause();
        }

        // Once the app has paused, checkUserTrackingMode follows the saved follow-me preference
        // instead of forcing tracking on.
        EvviNexApplication.isAppJustLoaded = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        // Any exception from the map is swallowed so the superclass call still runs.
        try {
            if (mapView != null) {
                mapView.onLowMemory();
            }
        } catch (Exception e) {
        }
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Errors are ignored so the fragment's own state is still saved by the superclass.
        try {
            if (mapView != null) {
                mapView.onSaveInstanceState(outState);
            }
        } catch (Exception e) {

        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {

        if (mapView != null) {
            // The camera is saved before mapView.onDestroy so that onMapReady can restore it
            // through getCameraPosition the next time the view is created; a map not yet ready
            // has no camera to save.
            if (mapboxMap != null) {
                locationPreferences.setCameraPosition(mapboxMap.getCameraPosition());
            }
            mapView.onDestroy();
        }
        // Saved whether or not the map was ready, so the last fix and follow mode survive the
        // view.
        locationPreferences.setLocation(lastLocation);
        locationPreferences.setIsFollowMe(isFollowMeMode);
        super.onDestroyView();
    }

    /**
     * Delegates to the helper, so it needs onMapReady to have run first.
     */
    public Bitmap getHelperBitmap(int resId) {
        return mapBoxHelper.inflateBlankMarkerBitmap(context, resId);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setMarker(String markerTitle, LatLng latLng) {
        mapBoxHelper.showPlaceMarker(markerTitle, latLng);
    }

    /**
     * Leaves follow mode so location fixes no longer move the camera.
     */
    public void setTrackingOff() {
        isFollowMeMode = false;

        /** Only when service is created. Update GPS status **/
        if (locationService != null) {
            // The GPS indicator is switched to not-fixed only when a location service exists.
            mapBoxHelper.updateGpsStatus("notfixed");
        }
    }

    /**
     * Enters follow mode: corrects the zoom, updates the GPS status or requests permission, then
     * centres the camera and marker on the last location.
     */
    public void setTrackingOn() {

        /** Only set zoom level to default if zoom is out of range 13-18 **/
        if (zoom <= 13 || zoom >= 18) {
            zoom = defaultZoom;
        }

        /** If permissions are already given. Update GPS status **/
        if (Permissions.isLocationPermissionGranted()) {
            mapBoxHelper.updateGpsStatus("fixed");
        } else {
            // Follow mode is still switched on below even while permission is being requested.
            Permissions.checkLocationPermission(activity, this, contentView);
        }

        isFollowMeMode = true;
        bearing = 0;
        mapBoxHelper.setCamera(lastLocation.getLatitude(), lastLocation.getLongitude(), zoom, 0, 0);
        // The trailing 0 matches the bearing just reset to 0, so the marker is drawn for an
        // unrotated camera.
        mapBoxHelper.updateUserMarker(lastLocation.getLatitude(), lastLocation.getLongitude(), (int) lastLocation.getBearing(), 0);
    }

    /**
     * Does nothing without permission; otherwise shows the user marker and picks the tracking
     * mode.
     */
    public void checkUserTrackingMode() {
        if (hasLocationPermission) {

            mapBoxHelper.showUserMarker(lastLocation.getLatitude(), lastLocation.getLongitude());

            // A fresh launch always starts following; later calls restore the follow-me choice
            // saved in onDestroyView.
            if (EvviNexApplication.isAppJustLoaded) {
                setTrackingOn();
            } else {

                /** Got preferences for tracking **/
                isFollowMeMode = locationPreferences.getIsFollowMe();

                if (isFollowMeMode) {
                    setTrackingOn();
                } else {
                    setTrackingOff();
                }
            }
        }
    }

    /**
     * With the location provider on, permission is requested; with it off, a dialog offering the
     * system location settings is shown at most once at a time.
     */
    public void checkGpsAndPermission() {
        if (GPSManager.checkIsProviderEnable(getActivity())) {
            Permissions.checkLocationPermission(getActivity(), this, contentView);
        } else {

            if (dialogBuilder == null) {
                dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle(getString(R.string.title_gps_disable));
                dialogBuilder.setMessage(getString(R.string.msg_gps_permission));
                dialogBuilder.setPositiveButton(getString(R.string.settings), (dialog, which) -> {
                    dialog.dismiss();
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 102);
                });
                dialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    // Clearing the builder on cancel lets a later call build and show the dialog
                    // again.
                    dialogBuilder = null;
                });
                dialogBuilder.show();
            }

        }
    }

    /**
     * Resolves the style name to a URL, stores it and its list position in preferences so
     * onMapReady picks it up next time, then applies it to the given map.
     */
    public void setMapboxStyle(Context context, String style_name, int pos, MapboxMap mapboxStyle, TextView txtMap) {
        String style = FjellstiMethods.styleUrl(style_name, context, true);
        PreferenceData.putString(PreferenceData.PREF_MAP_STYLE, style);
        PreferenceData.putInteger(context, PreferenceData.PREF_MAP_STYLE_POS, pos);
        // This overload registers no load callback, so onStyleLoaded does not run again for this
        // change.
        mapboxStyle.setStyle(style);
    }

    /**
     * Explains why location is useful; choosing OK runs the GPS and permission check again, and
     * any exception while building or showing the dialog is ignored.
     */
    public void showLocationInfoDialog() {
        try {
            MessageDialog messageDialog = new MessageDialog(getActivity(), getString(R.string.allow), getString(R.string.not_now), getString(R.string.location_permission), getString(R.string.msg_location_permission_), new MessageDialog.MessageDialogActions() {
                @Override
                public void onOK() {
                    checkGpsAndPermission();
                }

                @Override
                public void onCancel() {

                }
            }, false);
            messageDialog.show();
        } catch (Exception e) {

        }
    }

    public void toggleViews() {
        mapBoxHelper.showHideViews();
    }

    /**
     * Fits both points on screen at once, without animation, and needs mapboxMap to be set.
     */
    public void moveCameraToBoundingBox(LatLng startingPos, LatLng endingPos) {

        /** Move Camera to fit points **/
        LatLngBounds latLngBounds = new LatLngBounds.Builder().include(startingPos).include(endingPos).build();
        // Padding is 150 on the left and right and 300 on the top and bottom.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, 150, 300, 150, 300);
        mapboxMap.moveCamera(cu);

    }

    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        // Returning true marks the click as handled.
        return true;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            // Only the location request is handled; results for any other code are ignored.
            case Permissions.PERMISSIONS_REQUEST_FINE_LOCATION:
                // Only a single result that is granted counts as success.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    /** User has shown interest in having location services **/
                    hasLocationPermission = true;

                    /** Get location updates **/
                    locationService.requestLocationUpdates();

                    /** Check user tracking mode **/
                    checkUserTrackingMode();
                } else {

                    /** When user denies first time location request, builds an info popup informing him, in case he changes his mind **/
                    if (PreferenceData.getBoolean(PreferenceData.PREF_DISABLED_LOCATION)) {
                        Permissions.displayToastRequestPermission(MapBoxService.this, contentView);
                    } else {
                        showLocationInfoDialog();
                        PreferenceData.putBoolean(PreferenceData.PREF_DISABLED_LOCATION, true);
                    }

                }
                break;
        }
    }

    /**
     * Runs after the style passed in onMapReady has loaded, so drawing can start only from here.
     */
    @Override
    public void onStyleLoaded(@NonNull Style style) {

        /** Prepare helper and pass style to be used for drawing **/
        mapBoxHelper.onStyleLoaded(style);

        /** Observe location updates to update camera, scale and user marker **/
        if (null != locationLiveData) {
            // The observer is bound to this fragment's lifecycle, so it stops delivering when the
            // fragment is destroyed; the one from an earlier style load is removed first.
            locationLiveData.removeObservers(this);
            // For each fix: store it, recentre if following, then refresh the scale from the
            // camera latitude and zoom and redraw the marker with the fix heading and camera
            // bearing. Any exception inside the observer is swallowed.
            locationLiveData.observe(this, location -> {

                try {
                    lastLocation = location;

                    if (isFollowMeMode) {
                        mapBoxHelper.setCamera(lastLocation.getLatitude(), lastLocation.getLongitude(), zoom, 0, 0);
                    }

                    /** Update scale **/
                    cameraPosition = mapboxMap.getCameraPosition();
                    mapBoxHelper.updateScale(cameraPosition.target.getLatitude(), CustomMath.floor(cameraPosition.zoom, 2));
                    mapBoxHelper.updateUserMarker(lastLocation.getLatitude(), lastLocation.getLongitude(), (int) lastLocation.getBearing(), (int) bearing);

                } catch (Exception e) {

                }

            });
        }

        /**
         * Check location permissions
         * */
        if (Permissions.isLocationPermissionGranted()) {

            /** Get location updates **/
            locationService.requestLocationUpdates();

            /** User has shown interest in having location services **/
            hasLocationPermission = true;

            /** Check user tracking mode **/
            checkUserTrackingMode();

        } else {

            /** Ask for location permission only after the terms were accepted **/
            if (PreferenceData.getBoolean(PreferenceData.PREF_ACCEPTED_TERMS)) {
                // Without accepted terms no permission prompt is shown, and location stays off
                // until a later check.
                Permissions.checkLocationPermission(activity, this, contentView);
            }
        }

    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {

        // Stored for the listeners below and for the methods that move the camera.
        this.mapboxMap = mapboxMap;

        /** Set mapBox UI settings **/
        UiSettings uiSettings = mapboxMap.getUiSettings();
        // The built-in attribution, logo and compass are hidden; the helper draws the compass
        // through updateCompass instead.
        uiSettings.setAttributionEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setCompassEnabled(false);

        /** Creates a helper to draw map assets **/
        mapBoxHelper = new MapBoxHelper(activity, context, contentView, mapView, mapboxMap);

        /** Set map style, see if user has set some styling and override default, restore saved camera position **/
        String style = mapStyle != null ? mapStyle : Utility.validateString(PreferenceData.getString(PreferenceData.PREF_MAP_STYLE, getString(R.string.mapbox_default_style)));
        lastCameraPosition = locationPreferences.getCameraPosition();
        // The saved camera is applied before the style so the map opens where the last view left
        // off.
        mapboxMap.setCameraPosition(lastCameraPosition);
        // Passing this registers onStyleLoaded as the style callback.
        mapboxMap.setStyle(style, this);

        /** Add Camera Listeners **/
        mapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {

            @Override
            public void onCameraMove() {

                /** Read zoom and bearing from the camera **/
                cameraPosition = mapboxMap.getCameraPosition();
                // The rounded zoom is shared with setTrackingOn and the location observer.
                zoom = CustomMath.floor(cameraPosition.zoom, 2);
                bearing = cameraPosition.bearing;

                /** View updates on move **/
                mapBoxHelper.updateScale(cameraPosition.target.getLatitude(), zoom);
                mapBoxHelper.updateCompass(bearing);
                mapBoxHelper.updateZoomLabel(zoom);
                // The marker is redrawn only when the bearing changed since the previous move
                // event, since its drawing uses the camera bearing.
                if (bearing != lastCameraPosition.bearing) {
                    mapBoxHelper.updateUserMarker(lastLocation.getLatitude(), lastLocation.getLongitude(), (int) lastLocation.getBearing(), (int) bearing);
                }
                // Becomes the baseline for the next move event.
                lastCameraPosition = cameraPosition;

            }

        });
        // The zoom label is hidden when the camera comes to rest.
        mapboxMap.addOnCameraIdleListener(() -> mapBoxHelper.setZoomLabelVisibility(View.INVISIBLE));
        mapboxMap.addOnMoveListener(new MapboxMap.OnMoveListener() {
            @Override
            public void onMoveBegin(@NonNull MoveGestureDetector detector) {
                // A user drag leaves follow mode so the next fix does not pull the camera back.
                setTrackingOff();
            }

            @Override
            public void onMove(MoveGestureDetector detector) {
            }

            @Override
            public void onMoveEnd(MoveGestureDetector detector) {
            }
        });

        // Add the mapView's own onLongClick listener.
        mapboxMap.addOnMapLongClickListener(new MapboxMap.OnMapLongClickListener() {
            @Override
            public boolean onMapLongClick(@NonNull LatLng point) {
                // The long click is consumed without further action.
                return true;
            }
        });

        // Registers onMapClick, which consumes every tap.
        mapboxMap.addOnMapClickListener(this);
    }

}
