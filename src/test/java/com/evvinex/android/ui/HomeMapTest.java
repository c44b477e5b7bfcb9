/*
 * Runs the home map inside a launched MainActivity and checks what it shows and how it reacts.
 * Every test stores the terms as accepted and enables the GPS provider first, and tests that need
 * fixes grant fine location before launch. Fixes enter the location manager through
 * AppHost.simulateFix and reach the fragment from another thread, so AppHost.waitFor runs the
 * looper until lastLocation matches.
 */
package com.evvinex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.evvinex.android.AppHost;
import com.evvinex.android.R;
import com.evvinex.android.common.helper.CustomMath;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.locationservice.LocationService;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.fragments.FragmentHome;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home map: style, camera, attribution, location fixes, permission and GPS branches.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceData.putBoolean("prefAcceptedTerms", true);
        // GPS is on by default; gpsOffOffersTheLocationSettings turns it off again before its own
        // launch.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void mapShowsSavedStyleAndFollowsLocationFixes() {
        // Granted before launch, so the fragment can take fixes; without it, launch asks for the
        // permission, as the denial test checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = AppHost.launch().get();
        FragmentHome home = AppHost.current(main);

        // Right after launch the map has its style, its attribution text and both buttons, and
        // follow-me is on.
        assertEquals(main.getString(R.string.mapbox_default_style), home.mapboxMap.getStyle().getUri());
        assertEquals("@Mapbox @OpenStreetMap", ((TextView) home.getView().findViewById(R.id.txtMap)).getText().toString());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.followMe_button).getVisibility());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.layers_button).getVisibility());
        assertTrue(home.isFollowMeMode);

        // Two fixes in turn show that the camera and the user marker move with each fix, not just
        // with the first.
        for (double[] fix : new double[][]{{61.6370, 8.3132}, {61.6400, 8.3200}}) {
            Location location = AppHost.simulateFix(fix[0], fix[1]);
            // Waits until this fix, not the previous one, has reached the fragment.
            AppHost.waitFor(() -> home.lastLocation.getLatitude() == location.getLatitude());
            assertEquals(location.getLatitude(), home.mapboxMap.getCameraPosition().target.getLatitude(), 1e-9);
            assertEquals(location.getLongitude(), home.mapboxMap.getCameraPosition().target.getLongitude(), 1e-9);
            // The user marker is the first feature of USER_MARKER_SOURCE_ID and must sit on the
            // fix.
            Point marker = (Point) ((GeoJsonSource) home.mapboxMap.getStyle().getSource("USER_MARKER_SOURCE_ID"))
                    .getFeatureCollection().features().get(0).geometry();
            assertEquals(location.getLatitude(), marker.latitude(), 1e-9);
        }
        // Following keeps zoom 15, the zoom the scale below is checked at: rounding 113 m gives
        // power 10^floor(log10 113) = 100 and ratio 1.13, which is below 2, so 1 × 100 m, shown as
        // 0.1 km.
        assertEquals(15, home.mapboxMap.getCameraPosition().zoom, 1e-9);
        // 100 dp span 113 m at zoom 15 and 61.6 degrees north; the bar rounds down to 100 m.
        assertEquals("0.1 km", ((TextView) home.getView().findViewById(R.id.scaleView)).getText().toString());
    }

    @Test
    public void panTurnsFollowMeOffAndTheButtonRecentres() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = AppHost.launch().get();
        FragmentHome home = AppHost.current(main);
        AppHost.simulateFix(61.6500, 8.3300);
        AppHost.waitFor(() -> home.lastLocation.getLatitude() == 61.6500);

        // A 300 px pan moves the camera east of the fix and must end follow-me.
        home.mapboxMap.scrollBy(300, 0);
        assertFalse(home.isFollowMeMode);
        assertTrue(home.mapboxMap.getCameraPosition().target.getLongitude() > 8.3300);

        // The button turns follow-me back on and recentres exactly on the last fix.
        home.getView().findViewById(R.id.followMe_button).performClick();
        assertTrue(home.isFollowMeMode);
        assertEquals(8.3300, home.mapboxMap.getCameraPosition().target.getLongitude(), 1e-9);
    }

    @Test
    public void firstDenialShowsTheInfoDialogAndALaterOneTheSnackbar() {
        MainActivity main = AppHost.launch().get();
        FragmentHome home = AppHost.current(main);
        // With no permission granted, launch must already have requested it.
        assertNotNull(shadowOf(main).getLastRequestedPermission());

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The first denial opens the info dialog titled with location_permission.
        home.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(main.getString(R.string.location_permission), ((TextView) info.findViewById(R.id.tvTitle)).getText().toString());
        info.dismiss();

        // A second denial opens no new dialog, since the latest is still the dismissed info one;
        // instead it shows the snackbar and stores disabledLocation as true.
        home.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.idle();
        assertEquals(info, ShadowDialog.getLatestDialog());
        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(AppHost.showsText(main.getWindow().getDecorView(), snackbar.getText().toString()));
        assertTrue(snackbar.getText().toString().startsWith("To show or track your path, please allow"));
        assertTrue(PreferenceData.getBoolean("disabledLocation"));
    }

    @Test
    public void gpsOffOffersTheLocationSettings() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = AppHost.launch().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button must open the location settings screen and close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        Intent started;
        // Other activities may have started too, so started intents are skipped until the location
        // settings one.
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(started.getAction()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theZoomIsCutToTwoDecimalsWithoutLosingTheLast() {
        // 4.35 * 100 is 434.99999999999994 in binary.
        assertEquals(4.35, CustomMath.floor(4.35, 2), 0);
        // A value with many integer digits still keeps its two decimals and drops the third.
        assertEquals(30000000.12, CustomMath.floor(30000000.129, 2), 0);
    }

    @Test
    public void aHomeMapLeftBeforeItIsReadyAndAClosedAppEndTheLocationUpdates() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = AppHost.launch();
        MainActivity main = controller.get();
        FragmentHome first = AppHost.current(main);
        LocationService locationService = first.locationService;
        FragmentManager fragments = main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager();
        // A second home fragment is pushed and its transactions run without idling the looper, so
        // its map is not ready yet.
        main.navController.navigate(R.id.fragmentHome);
        fragments.executePendingTransactions();
        assertNull(((FragmentHome) AppHost.current(main)).mapboxMap);
        // Leaving it before its map is ready must bring back the first fragment itself.
        main.navController.popBackStack();
        fragments.executePendingTransactions();
        AppHost.idle();
        assertSame(first, AppHost.current(main));

        // Destroying the activity must end the first fragment's location handler thread; join
        // waits up to 5 s for it.
        controller.pause().stop().destroy();
        locationService.handlerThread.join(5000);
        assertFalse(locationService.handlerThread.isAlive());
    }
}
