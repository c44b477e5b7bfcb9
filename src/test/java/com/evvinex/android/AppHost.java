package com.evvinex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.offline_manager.DownloadMapService;
import com.evvinex.android.locationservice.LocationService;
import com.evvinex.android.ui.LaunchActivity;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.fragments.FragmentSearch;
import com.evvinex.android.webservices.WSConstant;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;

import backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the Android host's part for the tests and the start: creates the bound download service,
 * starts the launcher activity and follows it into MainActivity.
 */
public final class AppHost {
    private AppHost() {
    }

    private static BackendServer backend;

    /** Starts the backend stand-in once and points the app's settings at it. */
    public static BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        WSConstant.setBaseUrl(backend.baseUrl());
        AppConstant.AppUrls.DirectionsBaseUrl = backend.baseUrl();
        NavigationRoute.baseUrl = backend.baseUrl();
        return backend;
    }

    public static DownloadMapService bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadMapService service = Robolectric.setupService(DownloadMapService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadMapService.class), service.onBind(null));
        return service;
    }

    public static ActivityController<MainActivity> launch() {
        // A new install starts with fresh statics and an empty database. Left from an earlier test,
        // they would hold its rows, its HTTP client, its started guest login, its Application in
        // the view model factory, and a location post whose delivery was dropped with its looper
        // and which would hold back every later post.
        try {
            Executors.newSingleThreadExecutor().submit(() -> EvviNexApplication.getDB().clearAllTables()).get();
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LocationService.locationLiveData = new MutableLiveData<>();
        EvviNexApplication.setOkHttpClient(null);
        AppConstant.getAdvertisingID = null;
        backend();
        bindDownloadService();
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        idle();
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return main;
    }

    /** Hands a GPS fix to the location manager a second after the previous one, as a GPS would. */
    public static Location simulateFix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        return location;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads hand back. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a visible view of the activity's window shows exactly this text. */
    public static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens a drawer item as a tap on it would. */
    public static void openDrawerItem(MainActivity main, int itemId) {
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(itemId));
        idle();
    }

    /** Opens search from the home screen's menu item, as a tap on it would. */
    public static FragmentSearch openSearch(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.item);
        idle();
        main.invalidateOptionsMenu();
        idle();
        return current(main);
    }

    /** The fragment the nav host shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(MainActivity main) {
        return (T) main.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
