/*
 * Runs turn-by-turn guidance in a fragment that hosts the Mapbox NavigationView. onCreate parses
 * four coordinate strings from the fragment arguments into static fields and subscribes to two
 * LiveData streams on NavigationViewModel. onViewCreated creates and initializes the view, whose
 * ready callback requests a route between those points. The first route returned is posted to the
 * route stream, whose observer starts guidance. Each progress update is posted to the progress
 * stream, whose observer switches night mode and recreates the activity when the driver enters or
 * leaves a tunnel. Two shared-preference flags, tunnel state and navigation stopped, survive those
 * recreations.
 */
package com.evvinex.android.ui.fragments;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.view_model.NavigationViewModel;
import com.evvinex.android.ui.base.BaseFragment;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.services.android.navigation.ui.v5.NavigationView;
import com.mapbox.services.android.navigation.ui.v5.NavigationViewOptions;
import com.mapbox.services.android.navigation.ui.v5.OnNavigationReadyCallback;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNavigation extends BaseFragment implements OnNavigationReadyCallback, NavigationListener, ProgressChangeListener {
    /**
     * Static, so the values are shared by every instance and outlive an activity recreation. These
     * defaults hold only until onCreate overwrites them from the arguments.
     */
    public static double originLat = 40.397389;
    public static double originLng = -3.714873;
    public static double destLat = 40.401686;
    public static double destLng = -3.712331;
    /**
     * Assigned in onViewCreated. The lifecycle-forwarding methods below dereference it, so they
     * depend on the view having been created first.
     */
    public NavigationView navigationView;
    public NavigationViewModel viewModel;

    /**
     * Stores the tunnel flag with apply, which writes asynchronously. The progress observer reads
     * the same key to detect when tunnel state changes.
     */
    public final void saveInTunnel(final boolean isInTunnel){
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        editor.putBoolean(PreferenceData.WAS_IN_TUNNEL,isInTunnel);
        editor.apply();
    }
    @Override
    public void onCancelNavigation() {
        navigationView.stopNavigation();
        final ComponentActivity activity = getActivity();
        if (activity != null) {
            updateWasNavigationStopped(true);
            saveInTunnel(false);
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parses each coordinate with Double.parseDouble, so a non-numeric argument throws
        // NumberFormatException here and the screen does not open.
        final FragmentNavigationArgs fragmentNavigationArgs = FragmentNavigationArgs.fromBundle(getArguments());
        destLat = Double.parseDouble(fragmentNavigationArgs.getDestLat());
        destLng = Double.parseDouble(fragmentNavigationArgs.getDestLng());
        originLat = Double.parseDouble(fragmentNavigationArgs.getOriginLat());
        originLng = Double.parseDouble(fragmentNavigationArgs.getOriginLng());

        // Scoped to this fragment through ViewModelProviders.of(this). Both LiveData streams,
        // route and progress, come from it.
        viewModel = ViewModelProviders.of(this).get(NavigationViewModel.class);

        // Switch to the night theme while inside a tunnel and back when leaving it
        viewModel.getLiveDataProgress().observe(this, routeProgress -> {
            // A null progress counts as out of the tunnel. Earlier state is read from preferences
            // rather than memory, so it carries across activity recreation, and only a change
            // triggers recreate. Example: stored false and now in a tunnel stores true, forces
            // night mode and recreates; later updates inside the tunnel see true and do nothing.
            final boolean isInTunnel = routeProgress != null && routeProgress.inTunnel();
            final boolean wasInTunnel = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PreferenceData.WAS_IN_TUNNEL, false);
            if(isInTunnel){
                if(!wasInTunnel){
                    saveInTunnel(true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    getActivity().recreate();
                }
            }else {
                if(wasInTunnel){
                    saveInTunnel(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
                    getActivity().recreate();
                }
            }
        });
        // Each route posted here starts a new guidance session with it.
        viewModel.getLiveDataRoute().observe(this, this::startNavigation);

    }

    @Override
    public void onNavigationReady(boolean isRunning) {
        // Point.fromLngLat takes longitude first, so each pair is passed in the reverse order of
        // the lat/lng fields.
        final Point origin = Point.fromLngLat(originLng, originLat);
        final Point destination = Point.fromLngLat(destLng, destLat);

        // Asks the Mapbox Directions service for a route between the two points, using the SDK's
        // access token. The result arrives asynchronously in the callback below.
        NavigationRoute.builder(getContext())
                .accessToken(Mapbox.getAccessToken())
                .origin(origin)
                .destination(destination)
                .build()
                .getRoute(new Callback<DirectionsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DirectionsResponse> call, @NonNull final Response<DirectionsResponse> response) {
                        // Passes the response to a single-use worker thread, which posts the first
                        // route. postValue hands it to the main-thread observer, which calls
                        // startNavigation. shutdown lets the submitted task finish and then ends
                        // the thread. A null body or an empty route list posts nothing, so
                        // guidance does not start.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.submit(() -> {
                            final DirectionsResponse directionsResponse = response.body();
                            if (directionsResponse != null && directionsResponse.routes().size() > 0) {

                                viewModel.getLiveDataRoute().postValue(directionsResponse.routes().get(0));
                            }
                        });
                        executor.shutdown();
                    }

                    @Override
                    public void onFailure(@NonNull Call<DirectionsResponse> call, @NonNull Throwable throwable) {
                        // Guidance cannot start; the user is told why.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                });

    }

    @Override
    public void onNavigationRunning() {

    }

    @Override
    public void onNavigationFinished() {

    }

    @Override
    public void onProgressChange(Location location, final RouteProgress routeProgress) {
        // Uses the same worker-thread handoff as the route. The tunnel observer runs later on the
        // main thread, not inside this listener, and if several updates are posted before it runs,
        // LiveData delivers only the latest.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            viewModel.getLiveDataProgress().postValue(routeProgress);
        });
        executor.shutdown();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_view_fragment_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        navigationView.onStart();
    }

    /**
     * Removes both observers explicitly and shows the action bar again, which onViewCreated had
     * hidden.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        navigationView.onDestroy();
        viewModel.getLiveDataRoute().removeObservers(this);
        viewModel.getLiveDataProgress().removeObservers(this);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        navigationView.onLowMemory();
    }

    /**
     * NavigationView writes its own state into outState before the superclass saves the fragment's
     * state.
     */
    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        navigationView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // On a fresh start there is no saved state, so the view is restored only on recreation.
        if (savedInstanceState != null) {
            navigationView.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the last session was cancelled, clears the flag, sets night mode back to automatic
        // and recreates the host activity, so a theme forced inside a tunnel does not carry into
        // the new session.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PreferenceData.WAS_NAVIGATION_STOPPED, false)) {
            updateWasNavigationStopped(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
            BaseFragment.hostActivity.recreate();
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // The view must receive onCreate before initialize. initialize later calls
        // onNavigationReady on this fragment, which requests the route.
        navigationView = view.findViewById(R.id.navigation_view_fragment);
        navigationView.onCreate(savedInstanceState);
        navigationView.initialize(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        navigationView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        navigationView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        navigationView.onStop();
    }
    /**
     * Set to true when navigation is cancelled and cleared in onViewCreated, which uses it to
     * reset the theme.
     */
    public void updateWasNavigationStopped(final boolean wasNavigationStopped) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        editor.putBoolean(PreferenceData.WAS_NAVIGATION_STOPPED,wasNavigationStopped);
        editor.apply();
    }
    /**
     * Guides along the given route with real location rather than simulation. It registers this
     * fragment for navigation events and for progress updates, which reach the tunnel check
     * through onProgressChange.
     */
    public final void startNavigation(final DirectionsRoute directionsRoute) {
        NavigationViewOptions navigationViewOptions = NavigationViewOptions.builder()
                .directionsRoute(directionsRoute)
                .shouldSimulateRoute(false)
                .navigationListener(this)
                .progressChangeListener(this)
                .build();
        navigationView.startNavigation(navigationViewOptions);
    }
}
