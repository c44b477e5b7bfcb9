/* Stand-in for the Mapbox Navigation SDK (turn-by-turn engine with an embedded map renderer): only the members the app calls. */
package com.mapbox.services.android.navigation.ui.v5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.api.directions.v5.models.StepIntersection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.mapbox.turf.TurfMisc;

/**
 * A plain view: it calls back onNavigationReady, then follows the GPS fixes along the route it was
 * given and reports the distance left and whether the nearest intersection is a tunnel. Its
 * Cancel button hands the cancel to the navigation listener.
 */
public class NavigationView extends FrameLayout implements LocationListener {
    private NavigationViewOptions options;
    private LineString routeLine;
    private boolean running;
    private Button cancelButton;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void initialize(OnNavigationReadyCallback callback) {
        // The callback is only posted to the main looper, unlike the Mapbox SDK, which calls back
        // once its map and style are ready.
        new Handler(Looper.getMainLooper()).post(() -> callback.onNavigationReady(running));
    }

    @SuppressLint("MissingPermission")
    public void startNavigation(NavigationViewOptions options) {
        this.options = options;
        routeLine = LineString.fromPolyline(options.directionsRoute.geometry(), 6);
        running = true;
        if (cancelButton == null) {
            cancelButton = new Button(getContext());
            cancelButton.setText("Cancel");
            cancelButton.setOnClickListener(v -> {
                if (this.options.navigationListener != null) this.options.navigationListener.onCancelNavigation();
            });
            addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Progress comes from raw GPS fixes with no snapping to the route, unlike the Mapbox SDK,
        // which runs its own location engine.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
        if (options.navigationListener != null) options.navigationListener.onNavigationRunning();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!running || options.progressChangeListener == null) {
            return;
        }
        Point here = Point.fromLngLat(location.getLongitude(), location.getLatitude());
        Point end = routeLine.coordinates().get(routeLine.coordinates().size() - 1);
        double remaining = TurfMeasurement.length(TurfMisc.lineSlice(here, end, routeLine), TurfConstants.UNIT_METERS);
        options.progressChangeListener.onProgressChange(location, new RouteProgress(options.directionsRoute, remaining, inTunnel(here)));
        if (remaining < 10 && options.navigationListener != null) {
            options.navigationListener.onNavigationFinished();
        }
    }

    private boolean inTunnel(Point here) {
        StepIntersection nearest = null;
        double best = Double.MAX_VALUE;
        DirectionsRoute route = options.directionsRoute;
        if (route.legs() == null) return false;
        for (RouteLeg leg : route.legs()) {
            if (leg.steps() == null) continue;
            for (LegStep step : leg.steps()) {
                if (step.intersections() == null) continue;
                for (StepIntersection intersection : step.intersections()) {
                    double d = TurfMeasurement.distance(here, intersection.location(), TurfConstants.UNIT_METERS);
                    if (d < best) {
                        best = d;
                        nearest = intersection;
                    }
                }
            }
        }
        return nearest != null && nearest.classes() != null && nearest.classes().contains("tunnel");
    }

    public void stopNavigation() {
        if (running) {
            running = false;
            ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }
    }

    public boolean isRunning() { return running; }

    /**
     * These lifecycle hooks do nothing here, and only onDestroy acts; in the Mapbox SDK they drive
     * the embedded map view.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        stopNavigation();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
