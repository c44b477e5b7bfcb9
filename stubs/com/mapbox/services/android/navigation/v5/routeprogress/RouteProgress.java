/* Stand-in for the Mapbox Navigation SDK (turn-by-turn engine with an embedded map renderer): only the members the app calls. */
package com.mapbox.services.android.navigation.v5.routeprogress;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

public class RouteProgress {
    private final DirectionsRoute route;
    private final double distanceRemaining;
    private final boolean inTunnel;

    public RouteProgress(DirectionsRoute route, double distanceRemaining, boolean inTunnel) {
        this.route = route;
        this.distanceRemaining = distanceRemaining;
        this.inTunnel = inTunnel;
    }

    public double distanceRemaining() { return distanceRemaining; }

    public boolean inTunnel() { return inTunnel; }
}
