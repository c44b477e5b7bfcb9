/*
 * Shows a driving route on a Mapbox map from the device's last known location to a destination
 * passed in through navigation arguments. Once the map style loads, it adds the start and end
 * markers, asks the Mapbox Directions service for a route and frames the camera on both points.
 * The route response is handed to the SimplifyPoints task. That task decodes the geometry, fills
 * the ETA and distance panel, and adds a route line with evenly spaced distance labels. The bottom
 * panel slides in and out through toggleBottomView, and its start button passes the two coordinate
 * pairs on to the turn-by-turn navigation screen.
 */
package com.evvinex.android.ui.fragments;

import static com.mapbox.mapboxsdk.style.layers.Property.LINE_CAP_ROUND;
import static com.mapbox.mapboxsdk.style.layers.Property.LINE_JOIN_ROUND;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.async.GoogleAnalytics;
import com.evvinex.android.common.mapbox.MapBoxService;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.base.BaseFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.api.directions.v5.MapboxDirections;
import com.mapbox.services.api.directions.v5.models.DirectionsResponse;
import com.mapbox.services.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.commons.models.Position;
import com.mapbox.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback for the directions request, for map clicks and for style loading. The
 * style-loading callback drives the whole setup, so every map source and layer here is added only
 * after the style exists.
 */
public class FragmentNavigateToPlace extends MapBoxService implements Callback<DirectionsResponse>,
                                                                      MapboxMap.OnMapClickListener, Style.OnStyleLoaded {

    // region "VARIABLES"
    public final String TAG = FragmentNavigateToPlace.class.getSimpleName();
    public ConstraintLayout bottomView;
    public TextView estimatedTimeText, distanceText;
    public Animation slideUpAnimation, slideDownAnimation;
    /**
     * Kept because SimplifyPoints adds its source and layers to this style after the route
     * arrives, which is later than the style callback.
     */
    public Style mapStyle;
    public LatLngBounds.Builder boundsBuilder;
    /**
     * Both origin values stay null when no last location is known; then no route is requested and
     * no camera framing happens.
     */
    public Location originLocation;
    public LatLng
            originLatLng = null,
            destinationLatLng = null;
    /**
     * Destination coordinates default to zero. A zero in either coordinate is treated below as "no
     * destination".
     */
    public double
            destLongitude,
            destLatitude,
            routeDistance;
    /**
     * Survives view recreation while the fragment instance lives. A reloaded style then redraws
     * this route instead of requesting a new one.
     */
    public DirectionsRoute directionsRoute;
    public FloatingActionButton followMeButton;
    public ImageView hideViewImage;
    public SimplifyPoints simplifyTask;
    public LineString routeLine;
    /**
     * Set on the main thread in onPreExecute and read in doInBackground: the spacing in meters
     * between distance labels and how many labels to place.
     */
    public int
            stepCount,
            stepDistance;
    // endregion

    // region "Android Overrides"
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigate_to_place, container, false);
    }

    /**
     * Panel visibility is driven by the animation listeners below. Slide-up shows the panel and
     * hides the follow-me button when it starts; slide-down reverses both when it ends.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomView = view.findViewById(R.id.clBottomView);
        estimatedTimeText = view.findViewById(R.id.txtEstimatedTime);
        distanceText = view.findViewById(R.id.txtDistance);
        View startNavigate = view.findViewById(R.id.txtStartNavigation);
        startNavigate.setOnClickListener(navigateClickListener);
        hideViewImage = view.findViewById(R.id.imgHideView);
        // The panel handle stays hidden until a route exists, since there is no ETA or distance to
        // show before then.
        hideViewImage.setVisibility(View.GONE);
        hideViewImage.setOnClickListener(navigateClickListener);

        followMeButton = view.findViewById(R.id.followMe_button);
        followMeButton.setOnClickListener(navigateClickListener);

        slideUpAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_down);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomView.setVisibility(View.VISIBLE);
                followMeButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomView.setVisibility(View.GONE);
                followMeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        new GoogleAnalytics(GoogleAnalytics.AnalyticsConstants.Routing);
        // Without arguments, both destination fields stay zero, so the style callback adds no
        // destination marker and requests no route.
        if (getArguments() != null) {
            FragmentNavigateToPlaceArgs args;
            args = FragmentNavigateToPlaceArgs.fromBundle(getArguments());
            destLongitude = Utility.getValidDoubleValue(args.getLongitude());
            destLatitude = Utility.getValidDoubleValue(args.getLatitude());
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_icon, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item) {
            hostActivity.navController.navigate(R.id.action_fragmentNavigateToPlace_to_fragmentMapLayers);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A task that is cancelled while pending or running skips onPostExecute, so it never touches
     * the map style or views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (simplifyTask != null) {
            if (simplifyTask.getStatus() == AsyncTask.Status.PENDING || simplifyTask.getStatus() == AsyncTask.Status.RUNNING) {
                simplifyTask.cancel(true);
            }
            simplifyTask = null;
        }
    }
    // endregion

    // region "MapBoxEvents"
    @Override
    public void onStyleLoaded(@NonNull Style style) {
        try {
            mapStyle = style;
            Bitmap distanceMarker = getHelperBitmap(R.layout.view_distance_marker);
            mapStyle.addImage("custom-marker-distance", distanceMarker);

            boundsBuilder = new LatLngBounds.Builder();
            originLocation = getLastLocation();
            List<Feature> markerFeatures = new ArrayList<>();
            if (originLocation != null) {
                originLatLng = new LatLng(originLocation.getLatitude(), originLocation.getLongitude());
                boundsBuilder.include(originLatLng);
                Point sourcePoint = Point.fromLngLat(originLatLng.getLongitude(), originLatLng.getLatitude());
                JsonObject properties = new JsonObject();
                // The boolean property picks the marker: true for the origin, false for the
                // destination. It is read by the switchCase expressions in the marker layer.
                properties.addProperty("custom-marker-type", true);
                markerFeatures.add(Feature.fromGeometry(sourcePoint, properties));
            }
            // Both coordinates must be non-zero, so a destination that lies exactly on the equator
            // or the prime meridian is skipped here.
            if (destLatitude != 0D && destLongitude != 0D) {
                destinationLatLng = new LatLng(destLatitude, destLongitude);
                boundsBuilder.include(destinationLatLng);
                Point destinationPoint = Point.fromLngLat(destinationLatLng.getLongitude(), destinationLatLng.getLatitude());
                JsonObject destinationProperties = new JsonObject();
                destinationProperties.addProperty("custom-marker-type", false);
                markerFeatures.add(Feature.fromGeometry(destinationPoint, destinationProperties));
            }

            // A failure to decode or add these bitmaps is logged on its own, so the route request
            // and marker layer below still run.
            try {
                Bitmap startMarker = BitmapFactory.decodeResource(getResources(), R.drawable.ic_navigation_start);
                mapStyle.addImage("custom-marker-start", startMarker);

                Bitmap endMarker = BitmapFactory.decodeResource(getResources(), R.drawable.ic_navigation_end);
                mapStyle.addImage("custom-marker-end", endMarker);
            } catch (Exception e) {
                Debug.MethodException(TAG, "addMarkerStyle()", e);
            }
            // With no route yet, one is requested only when both ends are known. With a cached
            // route, the layers are rebuilt right away, because a newly loaded style has none of
            // the earlier sources.
            if (directionsRoute == null) {
                if (originLatLng != null && destinationLatLng != null) {
                    requestRoute();
                }
            } else {
                simplifyTask = new SimplifyPoints();
                simplifyTask.execute();

                hideViewImage.setVisibility(View.VISIBLE);
            }
            FeatureCollection markerCollection = FeatureCollection.fromFeatures(markerFeatures);
            GeoJsonSource markersSource = new GeoJsonSource("markers-source", markerCollection);
            mapStyle.addSource(markersSource);
            // For the origin feature (type true) the icon size is 0, so only the destination draws
            // a visible end icon. Overlap is allowed so neither marker is dropped when it collides
            // with other symbols.
            SymbolLayer markersLayer = new SymbolLayer("markers-style-layer", "markers-source")
                    .withProperties(
                            iconAllowOverlap(true),
                            iconSize(Expression.switchCase(
                                    Expression.get("custom-marker-type"),
                                    Expression.literal(0.0f),
                                    Expression.literal(1.0f)
                            )),
                            iconImage(Expression.switchCase(
                                    Expression.get("custom-marker-type"),
                                    Expression.literal("custom-marker-start"),
                                    Expression.literal("custom-marker-end")
                            )));
            mapStyle.addLayer(markersLayer);
            // Registered only after the style is ready, so map taps can close the bottom panel.
            mapboxMap.addOnMapClickListener(this);
            super.onStyleLoaded(mapStyle);

            // Tracking is turned off first so the camera is not pulled back to the user while it
            // frames both the origin and the destination.
            if (originLocation != null && destinationLatLng != null) {
                setTrackingOff();
                moveCameraToBoundingBox(new LatLng(originLocation.getLatitude(), originLocation.getLongitude()), new LatLng(destinationLatLng.getLatitude(), destinationLatLng.getLongitude()));
            }
        } catch (Exception e) {
            Debug.MethodException(TAG, "onStyleLoaded()", e);
        }
    }

    /**
     * Passing false makes this close-only: an open panel slides down, and a closed one stays
     * closed. Returning false leaves the click unconsumed for other listeners.
     */
    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        toggleBottomView(false);
        return false;
    }
    // endregion

    // region "MapBox Directions <Listeners>"
    @Override
    public void onResponse(@NonNull Call<DirectionsResponse> call, @NonNull Response<DirectionsResponse> response) {
        try {
            // A missing body or an empty route list shows the "no route found" message.
            // Alternatives are requested, but only the first route is used.
            if (response.body() != null && response.body().getRoutes().size() > 0) {
                if (response.isSuccessful()) {
                    directionsRoute = response.body().getRoutes().get(0);

                    // Parsing and marker placement go through the task, whose onPreExecute also
                    // fills the ETA and distance texts before the panel slides up on the next
                    // line.
                    simplifyTask = new SimplifyPoints();
                    simplifyTask.execute();

                    hideViewImage.setVisibility(View.VISIBLE);
                    toggleBottomView(true);
                }
            } else {
                Utility.showSnackBarInformation(getView(), hostActivity.getString(R.string.msg_no_route_found));
            }
        } catch (Exception e) {
            Debug.MethodException(TAG, "onResponse()", e);
        }
    }

    @Override
    public void onFailure(@NonNull Call<DirectionsResponse> call, @NonNull Throwable throwable) {
        try {
            // Shows the failure message from the network call as a short toast.
            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Debug.MethodException(TAG, "onFailure()  with: call = [" + call + "], throwable = [" + throwable + "]", e);
        }
    }
    /**
     * Needs originLatLng and destinationLatLng to be non-null; the style callback checks this
     * before calling. The reply comes back asynchronously through onResponse or onFailure on this
     * fragment.
     */
    public final void requestRoute() {
        MapboxDirections client = new MapboxDirections.Builder<>()
                .setAccessToken(Mapbox.getAccessToken())
                .setBaseUrl(AppConstant.AppUrls.DirectionsBaseUrl)
                .setOrigin(Position.fromCoordinates(originLatLng.getLongitude(), originLatLng.getLatitude()))
                .setDestination(Position.fromCoordinates(destinationLatLng.getLongitude(), destinationLatLng.getLatitude()))
                .setProfile("driving")
                .setRoundaboutExits(true)
                .setAlternatives(true)
                .setOverview("simplified")
                .setSteps(true)
                .build();
        client.enqueueCall(this);
    }
    // endregion

    // region "Custom UI Methods"
    public View.OnClickListener navigateClickListener = view -> {
        // The panel handle toggles the panel: it opens when closed and closes when open, because
        // toggleBottomView is called with true.
        switch (view.getId()) {
            case R.id.imgHideView:
                view.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.view_click));
                toggleBottomView(true);
                break;

            case R.id.txtMap:
                break;

            case R.id.txtStartNavigation:
                //animation
                view.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.view_click));

                // Coordinates are passed as strings to the navigation destination. This assumes
                // both origin and destination are set, which only holds once a route could be
                // requested.
                FragmentNavigateToPlaceDirections.ActionFragmentNavigateToFragmentNavigation navigationAction;
                navigationAction = FragmentNavigateToPlaceDirections.actionFragmentNavigateToFragmentNavigation(String.valueOf(originLatLng.getLatitude()), String.valueOf(originLatLng.getLongitude()), String.valueOf(destinationLatLng.getLatitude()), String.valueOf(destinationLatLng.getLongitude()));
                hostActivity.navHostFragment.getNavController().navigate(navigationAction);

                break;
        }
    };

    /**
     * Splits route drawing across threads. onPreExecute and onPostExecute run on the main thread
     * and touch views and the map style. doInBackground only builds features from the route and
     * the step fields.
     */
    public class SimplifyPoints extends AsyncTask<Void, Void, Void> {
        public FeatureCollection markers;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A 6-digit polyline precision matches the encoding Mapbox Directions uses for route
            // geometry.
            routeLine = LineString.fromPolyline(directionsRoute.getGeometry(), 6);
            Debug.MethodLogInfo("@@@", "Mapbox route with simplification =>", new StringBuilder("").append(routeLine.coordinates().size()).toString());
            Debug.MethodLogInfo("@@@", "Total Points : ", routeLine.coordinates().size() + "");
            routeDistance = directionsRoute.getDistance();
            long duration = (long) directionsRoute.getDuration();
            // Whole hours, days included. For example, 5400 s shows 1 h, 30 min, and 90000 s
            // shows 25 h, 0 min.
            long hours = TimeUnit.SECONDS.toHours(duration);
            long minutes = TimeUnit.SECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1);

            // The resulting text has the form "<eta label>: H <hr label>, M <minutes label>", for
            // example 1 and 30 for a 5400 s route.
            estimatedTimeText.setText(String.format(new StringBuilder("%s: %d ").append(getString(R.string.hr)).append(", %d ").append(getString(R.string.minutes_)).toString(), hostActivity.getString(R.string.eta), hours, minutes));
            distanceText.setText(String.format("%s: %s", hostActivity.getString(R.string.distance), FjellstiMethods.getDistanceFormatted(hostActivity, (float) routeDistance)));

            // marker step: leading digit of a tenth of the route length, kept at that order of magnitude
            int tenthOfRoute = (int) Math.round(routeDistance / 10);
            // The marker spacing is the leading digit of a tenth of the route, scaled back to that
            // tenth's digit count. For 12345 m, the tenth is 1235, the first digit is 1 and there
            // are four digits, so stepDistance = 1000. For 4800 m, the tenth is 480, so the step
            // is 400.
            String strDistance = String.format("%d", tenthOfRoute);
            String strFirstDigit = String.valueOf(strDistance.charAt(0));
            int integerLen = strDistance.length();
            int intVal = Integer.parseInt(strFirstDigit);
            stepDistance = intVal * (int) Math.pow(10, (integerLen - 1));
            // One extra label covers the zero point. For 12345 m with a 1000 m step, round(12.345)
            // = 12, plus 1 gives 13 labels at 0, 1000, ... 12000 m.
            stepCount = (int) Math.round(routeDistance / stepDistance) + 1;
        }

        @Override
        public Void doInBackground(Void... voids) {
            Debug.d("@@@", new StringBuilder("Distance :").append(routeDistance).toString());
            Debug.d("@@@", "numberOfSteps :" + stepCount);
            List<Feature> featureList = new ArrayList<>();
            List<Point> routeCoords;
            // The decoded route may not start or end exactly at the user or the destination.
            // Adding both points makes the drawn line and the along-line distances run from the
            // real origin to the real destination.
            routeCoords = routeLine.coordinates();

            //start location
            Point source = Point.fromLngLat(originLatLng.getLongitude(), originLatLng.getLatitude());

            //add to list
            routeCoords.add(0, source);

            //add end location
            routeLine.coordinates().add(routeLine.coordinates().size(), Point.fromLngLat(destinationLatLng.getLongitude(), destinationLatLng.getLatitude()));

            //draw line
            featureList.add(Feature.fromGeometry(routeLine));

            //draw markers
            for (int step = 0; step < stepCount; step++) {
                // Positions are measured along the line, not straight across.
                // TurfMeasurement.along returns the point at that many meters from the start; a
                // distance beyond the line's length gives its last point.
                double along = stepDistance * step;
                Point point = TurfMeasurement.along(routeLine, along, "meters");
                String distance = FjellstiMethods.getDistanceValue(hostActivity, (float) along);

                JsonObject properties = new JsonObject();
                properties.addProperty("custom-marker--value", distance);
                featureList.add(Feature.fromGeometry(point, properties));
            }
            markers = FeatureCollection.fromFeatures(featureList);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            GeoJsonSource routeSource = new GeoJsonSource("markers-source-line-layer", markers);
            mapStyle.addSource(routeSource);

            SymbolLayer distanceLayer = new SymbolLayer("markers-style-distance-layer", "markers-source-line-layer")
                    .withProperties(
                            iconAllowOverlap(true),
                            iconSize(1.0f),
                            textField(Expression.get("custom-marker--value")),
                            textSize(11f),
                            textColor(Color.BLUE),
                            iconImage(Expression.literal("custom-marker-distance"))
                    );
            // Placed under the start and end markers layer, which must already exist from the
            // style callback, so the markers draw on top of the distance labels.
            mapStyle.addLayerBelow(distanceLayer, "markers-style-layer");

            LineLayer lineLayer = new LineLayer("markers-style-route-layer", "markers-source-line-layer");

            lineLayer.setProperties(
                    lineCap(LINE_CAP_ROUND),
                    lineJoin(LINE_JOIN_ROUND),
                    lineWidth(5f),
                    lineColor(Color.parseColor("#314EBC")));
            // The route line goes under the labels, so the final order from top to bottom is the
            // markers, then the distance labels, then the blue route line.
            mapStyle.addLayerBelow(lineLayer, "markers-style-distance-layer");

        }
    }

    /**
     * An open panel is always closed, whatever the argument. A closed panel opens only when
     * showBottomView is true. Each change rotates the handle by 180 degrees so it points the other
     * way.
     */
    public final void toggleBottomView(boolean showBottomView) {
        if (bottomView.getVisibility() == View.VISIBLE) {
            hideViewImage.animate().rotationBy(180f).withEndAction(() -> { }).setDuration(500).setInterpolator(new LinearInterpolator()).start();
            bottomView.startAnimation(slideDownAnimation);
            followMeButton.setVisibility(View.VISIBLE);
            // Visibility is set at once as well as by the slide-down end listener, so the
            // follow-me button and the panel state are right even before the animation finishes.
            bottomView.setVisibility(View.GONE);
        } else {
            if (showBottomView) {
                hideViewImage.animate().rotationBy(180f).withEndAction(() -> { }).setDuration(500).setInterpolator(new LinearInterpolator()).start();
                followMeButton.setVisibility(View.GONE);
                // The panel is made visible before the slide-up starts, so the animation plays on
                // a shown view.
                bottomView.setVisibility(View.VISIBLE);
                bottomView.startAnimation(slideUpAnimation);
            }
        }
    }
    // endregion

}
