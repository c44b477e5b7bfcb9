/* Stand-in for the Mapbox Navigation SDK (turn-by-turn engine with an embedded map renderer): only the members the app calls. */
package com.mapbox.services.android.navigation.v5.routeprogress;

import android.location.Location;

public interface ProgressChangeListener {
    void onProgressChange(Location location, RouteProgress routeProgress);
}
