/*
 * Exercises routing to a place and turn-by-turn navigation on a launched MainActivity. Before each
 * test, setUp accepts the terms, grants fine location, enables the GPS provider and saves a last
 * location. Tests reach the route screen either through search and the car icon or by navigating
 * directly with string coordinates. They wait through AppHost until directions arrive, then start
 * FragmentNavigation and feed it fixes or progress values. The backend's request log is cleared
 * per test so directions calls can be counted. Further tests cover the no-route and no-coordinate
 * cases, the tunnel night-mode switch, the tracking foreground service and a failed directions
 * request.
 */
package com.evvinex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.evvinex.android.AppHost;
import com.evvinex.android.R;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.view_model.NavigationViewModel;
import com.evvinex.android.locationservice.Common.LocationPreferences;
import com.evvinex.android.locationservice.LocationForegroundService;
import com.evvinex.android.locationservice.LocationService;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.fragments.FragmentHome;
import com.evvinex.android.ui.fragments.FragmentHomeDirections;
import com.evvinex.android.ui.fragments.FragmentNavigateToPlace;
import com.evvinex.android.ui.fragments.FragmentNavigation;
import com.evvinex.android.ui.fragments.FragmentSearch;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import backend.BackendServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Routing to a place, turn-by-turn navigation and the tracking service.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The three fields are refilled by setUp before every test, so no state carries over between
     * test methods through them.
     */
    private Application app;
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = AppHost.backend();
        // Clearing the shared backend's log means each count a test asserts includes only its own
        // requests.
        backend.requests.clear();
        PreferenceData.putBoolean("prefAcceptedTerms", true);
        // Permission and GPS state are set before launch so the activity starts with location
        // already available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last location a previous run stored.
        new LocationPreferences(app).setLocation(fix(61.8383, 8.5686));
        main = AppHost.launch().get();
    }

    /**
     * Builds a GPS-provider fix with both its wall-clock and elapsed-realtime stamps set to now,
     * so the fix carries a current age on either clock.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private FragmentNavigateToPlace routeTo(String lng, String lat) {
        // The generated action takes longitude, place name and latitude, all as strings; one test
        // passes empty strings for a place without coordinates.
        main.navController.navigate(FragmentHomeDirections.actionFragmentMapToFragmentNavigateToPlace(lng, "Galdhøpiggen", lat));
        AppHost.idle();
        return AppHost.current(main);
    }

    /** Searches from the home screen and gives the first result's row. */
    private View searchRow(String text) {
        FragmentSearch search = AppHost.openSearch(main);
        search.searchEditText.setText(text);
        // Waits for at least one result, then idles so row 0 is bound; an unbound position would
        // give a null view holder.
        AppHost.waitFor(() -> search.resultsView.getAdapter().getItemCount() > 0);
        AppHost.idle();
        return search.resultsView.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void routeToAPlaceThenNavigateWithProgressAndCancel() {
        searchRow("Galdh").performClick();
        AppHost.idle();
        FragmentHome home = AppHost.current(main);
        home.getView().findViewById(R.id.imgCar).performClick();
        AppHost.idle();
        FragmentNavigateToPlace route = AppHost.current(main);
        // Both the bottom panel and the route marker layer must be present before the texts and
        // map sources are read.
        AppHost.waitFor(() -> route.bottomView.getVisibility() == View.VISIBLE && route.mapStyle.getLayer("markers-style-route-layer") != null);
        assertEquals(1, backend.count("/directions/v5/"));
        // 26.2 km at 60 km/h: 26 minutes.
        assertEquals("Distance: 26.2 km", route.distanceText.getText().toString());
        assertEquals("ETA: 0 hr, 26 min", route.estimatedTimeText.getText().toString());
        GeoJsonSource line = (GeoJsonSource) route.mapStyle.getSource("markers-source-line-layer");
        // The line source holds one feature more than the step count; with 3 steps, 4 features are
        // expected.
        assertEquals(route.stepCount + 1, line.getFeatureCollection().features().size());

        route.getView().findViewById(R.id.txtStartNavigation).performClick();
        AppHost.idle();
        FragmentNavigation navigation = AppHost.current(main);
        // Starting navigation is asynchronous, so the test waits for the view to report it is
        // running before sending a fix.
        AppHost.waitFor(() -> navigation.navigationView.isRunning());

        // A fix partway along the route; the remaining distance must then lie strictly between 5
        // km and 26 km, below the 26.2 km total.
        AppHost.simulateFix(61.70, 8.40);
        NavigationViewModel model = navigation.viewModel;
        AppHost.waitFor(() -> model.getLiveDataProgress().getValue() != null);
        RouteProgress progress = model.getLiveDataProgress().getValue();
        assertTrue(progress.distanceRemaining() > 5000 && progress.distanceRemaining() < 26000);

        ArrayList<View> cancel = new ArrayList<>();
        // The cancel control is located by its visible text inside the navigation view.
        navigation.navigationView.findViewsWithText(cancel, "Cancel", View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();
        AppHost.idle();
        // Cancelling is expected to return to the route screen, record the stop in default shared
        // preferences and stop the navigation view.
        assertEquals(R.id.fragmentNavigateToPlace, main.navController.getCurrentDestination().getId());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("was_navigation_stopped", false));
        assertFalse(navigation.navigationView.isRunning());
    }

    @Test
    public void aPlaceWithoutRouteShowsTheNoRouteMessage() {
        // The test expects no route for these coordinates: the message must appear and
        // directionsRoute must stay null.
        FragmentNavigateToPlace route = routeTo("-70.0", "-30.0");
        AppHost.waitFor(() -> AppHost.showsText(main.getWindow().getDecorView(), main.getString(R.string.msg_no_route_found)));
        assertNull(route.directionsRoute);
    }

    @Test
    public void aPlaceWithoutCoordinatesAsksForNoRoute() {
        // Empty coordinates must leave destinationLatLng null, and a directions count of zero
        // shows no request was sent.
        FragmentNavigateToPlace route = routeTo("", "");
        AppHost.idle();
        assertNull(route.destinationLatLng);
        assertEquals(0, backend.count("/directions/v5/"));
    }

    @Test
    public void enteringATunnelSwitchesToNightMode() {
        // Here the car icon inside the result row is clicked, which opens the route screen without
        // passing through the home sheet.
        searchRow("Galdh").findViewById(R.id.imgCar).performClick();
        AppHost.idle();
        FragmentNavigateToPlace route = AppHost.current(main);
        AppHost.waitFor(() -> route.directionsRoute != null);
        route.getView().findViewById(R.id.txtStartNavigation).performClick();
        AppHost.idle();
        FragmentNavigation navigation = AppHost.current(main);
        // The progress value is set on the view model directly instead of being derived from
        // fixes; the assertions below expect it to switch the app to night mode and record
        // was_in_tunnel.
        navigation.viewModel.getLiveDataProgress().setValue(new RouteProgress(null, 100, true));
        AppHost.idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("was_in_tunnel", false));
        // The default night mode is process-wide static state, so it is put back here to keep
        // later tests in the system mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void trackingRunsTheForegroundServiceThatPublishesFixes() {
        LocationService locationService = new LocationService(app);
        locationService.startTracking();
        Intent started;
        // Started services are read in order, skipping any others, until the intent for
        // LocationForegroundService appears.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!LocationForegroundService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not run a started service by itself, so one is built from the captured
        // intent, created and sent one start command.
        LocationForegroundService service = Robolectric.buildService(LocationForegroundService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The notification's tap intent must be a PendingIntent created as immutable.
        assertTrue(shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).isImmutable());

        AppHost.simulateFix(61.7, 8.4);
        // pathLive is static, so the wait checks for this fix's latitude rather than just for any
        // value.
        AppHost.waitFor(() -> LocationForegroundService.pathLive.getValue() != null
                && LocationForegroundService.pathLive.getValue().getLatitude() == 61.7);

        locationService.stopTracking();
        // Stopping tracking must stop exactly the foreground service that was started.
        assertEquals(LocationForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Tracking saved as active starts the service again when the app restarts.
        new LocationPreferences(app).setIsTracking(true);
        // Only the constructor runs here; with the saved tracking flag set it is expected to start
        // the service again.
        new LocationService(app);
        assertEquals(LocationForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aFailedDirectionsRequestTellsTheNavigatingUser() {
        // These coordinates do get a route, so it is pressing start that sends the request which
        // is made to fail.
        FragmentNavigateToPlace route = routeTo("8.3124", "61.6364");
        AppHost.waitFor(() -> route.directionsRoute != null);
        // NavigationRoute.baseUrl is static, so pointing it at an unreachable local port makes the
        // next directions request fail. The finally block restores the backend URL, even if the
        // wait throws, so other tests see the normal backend.
        NavigationRoute.baseUrl = "http://127.0.0.1:1/";
        try {
            route.getView().findViewById(R.id.txtStartNavigation).performClick();
            AppHost.idle();
            // The toast must name the host of the failed request.
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        } finally {
            NavigationRoute.baseUrl = backend.baseUrl();
        }
        FragmentNavigation navigation = AppHost.current(main);
        // After the failure the navigation view must not be running.
        assertFalse(navigation.navigationView.isRunning());
    }
}
