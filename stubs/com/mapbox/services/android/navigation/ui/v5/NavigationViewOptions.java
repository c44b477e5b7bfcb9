/* Stand-in for the Mapbox Navigation SDK (turn-by-turn engine with an embedded map renderer): only the members the app calls. */
package com.mapbox.services.android.navigation.ui.v5;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;

public final class NavigationViewOptions {
    final DirectionsRoute directionsRoute;
    /**
     * This flag is stored but never read by this stub's view, so no route is replayed, whereas the
     * Mapbox SDK simulates the route when it is set.
     */
    final boolean shouldSimulateRoute;
    final NavigationListener navigationListener;
    final ProgressChangeListener progressChangeListener;

    private NavigationViewOptions(Builder b) {
        directionsRoute = b.directionsRoute;
        shouldSimulateRoute = b.shouldSimulateRoute;
        navigationListener = b.navigationListener;
        progressChangeListener = b.progressChangeListener;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private DirectionsRoute directionsRoute;
        private boolean shouldSimulateRoute;
        private NavigationListener navigationListener;
        private ProgressChangeListener progressChangeListener;

        public Builder directionsRoute(DirectionsRoute route) { directionsRoute = route; return this; }

        public Builder shouldSimulateRoute(boolean simulate) { shouldSimulateRoute = simulate; return this; }

        public Builder navigationListener(NavigationListener listener) { navigationListener = listener; return this; }

        public Builder progressChangeListener(ProgressChangeListener listener) { progressChangeListener = listener; return this; }

        public NavigationViewOptions build() {
            if (directionsRoute == null) throw new IllegalStateException("A route is required");
            return new NavigationViewOptions(this);
        }
    }
}
