/*
 * Robolectric test of the real start path. It binds the download service, starts the launch
 * activity, follows its started intent into MainActivity, and checks the home map, database and
 * telemetry defaults. The service must be bound before the activities start, and the main looper
 * is idled after each setup so that posted work finishes before the assertions.
 */
package com.evvinex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.ui.LaunchActivity;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.fragments.FragmentHome;
import com.mapbox.android.telemetry.TelemetryEnabler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchOpensMainActivityWithHomeMap() {
        // Registers the service for bindService, so MainActivity's bind connects and
        // downloadMapService is set, as checked below.
        AppHost.bindDownloadService();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        AppHost.idle();
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.idle();
        assertNotNull(main.downloadMapService);
        assertNotNull(main.getSupportActionBar());
        assertEquals(R.id.fragmentHome, main.navController.getCurrentDestination().getId());
        FragmentHome home = (FragmentHome) main.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(home.mapboxMap);
        assertNotNull(EvviNexApplication.getDB().getOpenHelper().getWritableDatabase());
        // A fresh install is expected to store the No telemetry setting and to have Mapbox
        // telemetry disabled.
        assertEquals(AppConstant.TelemetrySettings.No, PreferenceData.getInteger(main, "telemetry", AppConstant.TelemetrySettings.Default));
        assertEquals(TelemetryEnabler.State.DISABLED, TelemetryEnabler.retrieveTelemetryStateFromPreferences());
    }
}
