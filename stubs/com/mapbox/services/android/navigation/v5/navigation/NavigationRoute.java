/* Stand-in for the Mapbox Navigation SDK (turn-by-turn engine with an embedded map renderer): only the members the app calls. */
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.geojson.Point;

import retrofit2.Callback;

/** Asks the directions service (real client of mapbox-sdk-services) for a driving route. */
public final class NavigationRoute {
    /** The directions service's base URL: a setting. */
    public static String baseUrl = "https://api.mapbox.com";

    private final MapboxDirections directions;

    private NavigationRoute(MapboxDirections directions) {
        this.directions = directions;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public void getRoute(Callback<DirectionsResponse> callback) {
        directions.enqueueCall(callback);
    }

    public static final class Builder {
        private final MapboxDirections.Builder directions = MapboxDirections.builder()
                .profile(DirectionsCriteria.PROFILE_DRIVING)
                .geometries(DirectionsCriteria.GEOMETRY_POLYLINE6)
                .overview(DirectionsCriteria.OVERVIEW_FULL)
                .steps(true);

        public Builder accessToken(String accessToken) { directions.accessToken(accessToken); return this; }

        public Builder origin(Point origin) { directions.origin(origin); return this; }

        public Builder destination(Point destination) { directions.destination(destination); return this; }

        public NavigationRoute build() {
            directions.baseUrl(baseUrl);
            return new NavigationRoute(directions.build());
        }
    }
}
