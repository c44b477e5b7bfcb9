package com.evvinex.android.common.mapbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.CustomMath;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.map.scale_widget.MapScaleView;
import com.evvinex.android.common.utils.ClickableString;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.Locale;

/**
 * Keeps the map view, style, camera and overlay controls of one map screen; the public fields are
 * the state that the methods below read and update.
 */
public class MapBoxHelper {

    public final String logTag = MapBoxHelper.class.getSimpleName();

    public Activity activity;
    public Context context;
    public View rootView;

    public MapView mapView;
    public Style mapStyle;
    public MapboxMap mapboxMap;
    public CameraPosition cameraPosition;
    public Marker placeMarker;

    /**
     * Latitude is tracked in whole degrees; the zoom of -1 makes the first updateScale call always
     * redraw the scale.
     */
    public int previousLatitude = 0;
    public double previousZoom = -1;
    public double displayedZoom = 1;
    public double previousBearing = 0;
    public String previousGpsStatus = "";
    public String previousPlaceName = "";

    public FloatingActionButton followMeButton;
    public FloatingActionButton layersButton;
    public MapScaleView scaleView;
    public TextView attributionView;

    public ImageView crossView;
    public TextView zoomText;

    public SymbolLayer userMarkerLayer;
    public GeoJsonSource userMarkerSource;

    public boolean viewsVisible = false;

    public MapBoxHelper(Activity activity, Context context, View rootView, MapView mapView, MapboxMap mapboxMap)
    {
        this.activity = activity;
        this.context = context;
        this.rootView = rootView;
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;

        // rootView must contain followMe_button, because it is dereferenced right away.
        followMeButton = rootView.findViewById(R.id.followMe_button);
        followMeButton.setColorFilter(ContextCompat.getColor(context, R.color.transparent));
        layersButton = rootView.findViewById(R.id.layers_button);

    }

    public void updateCompass(double cameraBearing) {
        if (cameraBearing == previousBearing) {return;}
        if (Math.abs(cameraBearing) != 0.0 || Math.abs(previousBearing) != 0.0) {
            // Turns the button against the camera so it keeps pointing north, e.g. bearing 30
            // gives rotation -30.
            followMeButton.setRotation((float) (cameraBearing * -1.0f));
            followMeButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_gps_off_new));
        }
        previousBearing = cameraBearing;
    }

    /**
     * Needs cameraPosition, which onStyleLoaded sets before calling this.
     */
    public void updateMapState() {
        // Adds the cross and zoom label at the map center
        addCrossViews();

        double latitude = cameraPosition.target.getLatitude();
        double cameraZoom =  CustomMath.floor(cameraPosition.zoom,2);
        updateScale(latitude,cameraZoom);
    }

    public void hideViews() {
        // viewsVisible is cleared only when the follow button exists.
        if (followMeButton != null) {followMeButton.setVisibility(View.INVISIBLE);viewsVisible = false;}
        if (layersButton != null) {layersButton.setVisibility(View.INVISIBLE);}
    }

    /**
     * Order matters: the views and cameraPosition are read first, because updateMapState at the
     * end uses them.
     */
    public void onStyleLoaded(Style style) {

        mapStyle = style;

        scaleView = rootView.findViewById(R.id.scaleView);
        attributionView = rootView.findViewById(R.id.txtMap);

        //map view parameters

        cameraPosition = mapboxMap.getCameraPosition();
        String styleUrl = style.getUri();
        if (mapboxMap != null) {
            //zoom level based on style
            double maxZoom = -1;
            double minZoom = -1;
            // For Kartverket styles the current SDK limits are saved first unless already saved,
            // so a later non-Kartverket style can restore them, and then fixed Kartverket limits
            // replace them.
            if (styleUrl.equals(AppConstant.AppUrls.Kartverket) || styleUrl.equals(AppConstant.AppUrls.KartverketSEA) || styleUrl.equals(AppConstant.AppUrls.KartverketTopoRaster)) {
                // Locale.US keeps a dot decimal, e.g. 25.5 is stored as "25.5", so
                // Double.parseDouble can read it back.
                if (PreferenceData.getString(PreferenceData.PREF_DEFAULT_MAX_ZOOM).length() == 0) {
                    PreferenceData.putString(PreferenceData.PREF_DEFAULT_MAX_ZOOM, String.format(Locale.US, "%.1f", mapboxMap.getMaxZoomLevel()));
                    PreferenceData.putString(PreferenceData.PREF_DEFAULT_MIN_ZOOM, String.format(Locale.US, "%.1f", mapboxMap.getMinZoomLevel()));
                }
                maxZoom = AppConstant.KartverketMaxZoomLevel;
                minZoom = AppConstant.KartverketMinZoomLevel;
                if (mapboxMap.getCameraPosition().zoom > maxZoom) {
                    // camera zoom above the Kartverket maximum is left as it is
                }
            } else {
                // The first non-Kartverket load only records the defaults; min and max stay -1, so
                // no limit is changed.
                if (PreferenceData.getString(PreferenceData.PREF_DEFAULT_MAX_ZOOM).length() == 0) {
                    PreferenceData.putString(PreferenceData.PREF_DEFAULT_MAX_ZOOM, String.format(Locale.US, "%.1f", mapboxMap.getMaxZoomLevel()));
                    PreferenceData.putString(PreferenceData.PREF_DEFAULT_MIN_ZOOM, String.format(Locale.US, "%.1f", mapboxMap.getMinZoomLevel()));
                } else {
                    maxZoom = Double.parseDouble(PreferenceData.getString(PreferenceData.PREF_DEFAULT_MAX_ZOOM));
                    minZoom = Double.parseDouble(PreferenceData.getString(PreferenceData.PREF_DEFAULT_MIN_ZOOM));
                }
            }

            // -1 means there are no limits to apply.
            if (minZoom >= 0 && maxZoom >= 0) {
                mapboxMap.setMaxZoomPreference(maxZoom);
                mapboxMap.setMinZoomPreference(minZoom);
            }

        }

        String[] attributionTexts = null;
        Context mapApplicationContext = attributionView.getContext();
        String attributesPrefix = "@";
        String attribution = null;
        String mapboxAttributeTitle= null;
        String osmAttributeTitle= null;
        String kartverketAttributeTitle= null;
        String attributorSeparator = " ";

        //region style
        String mapBoxOutdoorStyle = mapApplicationContext.getString(R.string.mapbox_style_outdoors);
        String mapBoxSatelliteStyle = mapApplicationContext.getString(R.string.mapbox_style_satellite);
        String mapBoxSatelliteStreetsStyle = mapApplicationContext.getString(R.string.mapbox_style_satellite_streets);
        //endregion

        // A style outside the three groups below leaves attribution null.
        if (styleUrl.equals(mapBoxOutdoorStyle) || styleUrl.equals(mapBoxSatelliteStyle) || styleUrl.equals(mapBoxSatelliteStreetsStyle))
        {
            mapboxAttributeTitle = mapApplicationContext.getString(R.string.mapbox);
            osmAttributeTitle = mapApplicationContext.getString(R.string.openstreetmap);
            // E.g. titles Mapbox and OpenStreetMap give "@Mapbox @OpenStreetMap". Titles must
            // contain no space, because the span indices come from splitting on spaces.
            attribution = String.format("%s%s %s%s",attributesPrefix, mapboxAttributeTitle ,attributesPrefix,osmAttributeTitle);
        }
        else if (styleUrl.equals(AppConstant.AppUrls.Kartverket) || styleUrl.equals(AppConstant.AppUrls.KartverketSEA) || styleUrl.equals(AppConstant.AppUrls.KartverketTopoRaster))
        {
            kartverketAttributeTitle = mapApplicationContext.getString(R.string.kartverket);
            attribution = String.format("\u00A9%s", kartverketAttributeTitle);
        }
        else if (styleUrl.equals(AppConstant.AppUrls.CustomMapBoxStyle))
        {
            // The app title goes into mapboxAttributeTitle, so it links to the Mapbox address.
            mapboxAttributeTitle = mapApplicationContext.getString(R.string.fjellsti);
            osmAttributeTitle = mapApplicationContext.getString(R.string.openstreetmap);
            attribution = String.format("%s%s %s%s",attributesPrefix, mapboxAttributeTitle ,attributesPrefix,osmAttributeTitle);
        }

        SpannableString spanString = new SpannableString(attribution);
        attributionTexts = attribution.split(attributorSeparator);
        if (mapboxAttributeTitle != null) {
            // The first span covers the first word, e.g. [0, 7) for "@Mapbox".
            spanString.setSpan(new ClickableString(view -> view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.AppUrls.SourceMapbox)))), 0, attributionTexts[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (osmAttributeTitle != null) {
            // The second span runs from the end of the first word to the end of the text,
            // including the separating space.
            spanString.setSpan(new ClickableString(view -> view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.AppUrls.SourceOpenStreetMap)))), attributionTexts[0].length(), attribution.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (kartverketAttributeTitle != null ) {
            spanString.setSpan(new ClickableString(view -> view.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.AppUrls.SourceKartverket)))), 0, attributionTexts[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        attributionView.setText(spanString);
        // Lets the clickable spans above react to taps.
        attributionView.setMovementMethod(LinkMovementMethod.getInstance());

        // Runs only after scaleView and cameraPosition are assigned above.
        updateMapState();
        showViews();

    }

    public void showHideViews() {
        if( viewsVisible ){
            viewsVisible = false;
            hideViews();
        }else{
            viewsVisible = true;
            showViews();
        }
    }

    public void showViews() {
        if (followMeButton != null) {followMeButton.setVisibility(View.VISIBLE);viewsVisible = true;}
        if (layersButton != null) {layersButton.setVisibility(View.VISIBLE);}
    }

    public void updateScale(double cameraLatitude, double cameraZoom) {

        // The cast truncates toward zero, e.g. 59.9 gives 59, and both 0.5 and -0.5 give 0, so
        // small latitude moves do not redraw the scale.
        int lat = (int) cameraLatitude;
        // Nothing happens until scaleView has been found in onStyleLoaded.
        if ((lat != previousLatitude  || cameraZoom != previousZoom) && scaleView != null) {

            scaleView.update((float) cameraZoom, cameraLatitude);
            previousZoom = cameraZoom;
            previousLatitude = lat;
        }
    }

    /**
     * The cross and zoom label are created and added to mapView only once; later calls just show
     * the cross again.
     */
    public void addCrossViews()  {

        if (crossView == null) {
            crossView = new ImageView(context);
            crossView.setImageResource(R.drawable.cross);

            zoomText = new TextView(context);
            zoomText.setText("");
            zoomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            zoomText.setTextColor(Color.BLACK);
            zoomText.setVisibility(View.INVISIBLE);
            // 70 dp of bottom padding lifts the label above the cross, e.g. density 3 gives 210
            // px.
            int heightInPixels = (int) (70 * context.getResources().getDisplayMetrics().density);
            zoomText.setPadding(0, 0, 0, heightInPixels);

            // Both views share one centred params instance.
            FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            crossView.setLayoutParams(params);
            zoomText.setLayoutParams(params);


            mapView.addView(crossView);
            mapView.addView(zoomText);
        } else
        {
            crossView.setVisibility(View.VISIBLE);
        }
    }

    public void updateZoomLabel(double zoom) {

        // Compares the raw zoom, so the text is rewritten even when its whole-number part is
        // unchanged.
        if ( zoom != displayedZoom && zoomText != null) {
            // Shows the truncated whole zoom, e.g. 12.87 is shown as "12".
            zoomText.setText(String.valueOf((int) zoom));
            if (zoomText.getVisibility() == View.INVISIBLE) {
                zoomText.setVisibility(View.VISIBLE);
            }
            displayedZoom = zoom;
        }
    }




    public void setCamera(double latitude, double longitude, double zoomLevel, double cameraBearingRad, double cameraTiltRad)
    {
        CameraPosition cameraPosition = buildCameraPosition( latitude,  longitude, zoomLevel, cameraBearingRad,  cameraTiltRad);
        // Moves the camera at once, without animation.
        mapboxMap.setCameraPosition(cameraPosition);
    }



    public CameraPosition buildCameraPosition(double latitude, double longitude, double zoomLevel, double cameraBearingRad, double cameraTiltRad)
    {
        return new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(zoomLevel)
                .bearing(cameraBearingRad)
                .tilt(cameraTiltRad)
                .build();
    }

    public void updateGpsStatus (String status) {
        // A null status throws here. Any unknown value leaves the button as it is but is still
        // stored in previousGpsStatus.
        switch (status) {
            case "fixed":
                followMeButton.setRotation(0.0f);
                followMeButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_gps_on));
                followMeButton.setColorFilter(activity.getResources().getColor(R.color.transparent));
                break;
            case "notfixed":
                // Keeps whatever rotation updateCompass last set.
                followMeButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_gps_off_new));
                followMeButton.setColorFilter(activity.getResources().getColor(R.color.transparent));
                break;
            case "disabled":
                followMeButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_gps_off_black_18dp));
                followMeButton.setColorFilter(Color.RED);
                followMeButton.setRotation(0.0f);
        }

        previousGpsStatus = status;
    }

    public void setZoomLabelVisibility (int visibility) {
        // Does nothing before addCrossViews has created the label.
        if (zoomText != null) {
            if (zoomText.getVisibility() != visibility) {
                zoomText.setVisibility(visibility);
            }
        }
    }


    /**To add custom marker views with style**/
    public void showUserMarker(double lat, double lon)
    {
        // The old layer and then its source are removed first, so the fixed ids can be added again.
        if(mapStyle!=null)
        {
            if (mapStyle.getLayer("USER_MARKER_LAYER_ID") != null) {
                mapStyle.removeLayer("USER_MARKER_LAYER_ID");
            }
            if (mapStyle.getSource("USER_MARKER_SOURCE_ID") != null) {
                mapStyle.removeSource("USER_MARKER_SOURCE_ID");
            }

        }

        userMarkerLayer = new SymbolLayer("USER_MARKER_LAYER_ID","USER_MARKER_SOURCE_ID");
        // Overlap and ignore-placement keep the marker drawn even when it collides with other
        // symbols.
        userMarkerLayer.withProperties(
                PropertyFactory.iconImage("USER_ICON_MARKER_ID")
                ,PropertyFactory.visibility(Property.VISIBLE)
                ,PropertyFactory.iconAllowOverlap(true)
                ,PropertyFactory.iconIgnorePlacement(true));

        userMarkerSource = new GeoJsonSource("USER_MARKER_SOURCE_ID", Feature.fromGeometry(Point.fromLngLat(lon, lat)));
        // mapStyle must already be set by onStyleLoaded, because it is used here without a null
        // check.
        mapStyle.addImage("USER_ICON_MARKER_ID", BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_user_map));


        mapStyle.addSource(userMarkerSource);
        mapStyle.addLayer(userMarkerLayer);
        userMarkerLayer.setProperties(PropertyFactory.iconRotate(90.0f));

    }

    /**
     * Needs showUserMarker to have run first; before that nothing happens.
     */
    public void updateUserMarker(double lat, double lon,int compassDirection, int locationBearing)
    {

            if (userMarkerSource != null ) {
                // Skips rotation while compassDirection is 143 to 157 (15° sector 10) or 230 to
                // 249 (20° sector 12). The position is still updated.
                if (!(10 == bearingSector((float) compassDirection, 15) || 12 == bearingSector((float) compassDirection, 20))) {
                    userMarkerLayer.setProperties(PropertyFactory.iconRotate((float) (compassDirection - locationBearing)));

                }
                userMarkerSource.setGeoJson(Point.fromLngLat(lon, lat));
            }
    }




    public void showPlaceMarker(String message, LatLng position){

        if (!message.equals(previousPlaceName) || placeMarker == null) {
            if( placeMarker != null){
                placeMarker.remove();
            }
        }else {
            placeMarker.setPosition(position);
            return;
        }


        Bitmap place_marker = inflateMarkerBitmap(activity,message, R.layout.view_place_marker);
        Icon place_marker_icon = IconFactory.getInstance(activity).fromBitmap(place_marker);
        // A new marker replaces the old one unless the same name's marker was moved, with the message drawn into its icon.
        placeMarker = mapboxMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(place_marker_icon));

        previousPlaceName = message;

    }

    /**
     * The layout must contain a TextView with id txtPlace.
     */
    public Bitmap inflateMarkerBitmap(Context context, String message, int resourceId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View bitmapView =  inflater.inflate(resourceId, null);
        TextView placeText = bitmapView.findViewById(R.id.txtPlace);
        placeText.setText( message);
        return viewToBitmap(context, bitmapView);
    }
/** Renders the marker layout with an empty place label. **/
    public  Bitmap inflateBlankMarkerBitmap(Context context, int resourceId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View bitmapView =  inflater.inflate(resourceId, null);
        TextView placeText = bitmapView.findViewById(R.id.txtPlace);
        placeText.setText( "");
        return viewToBitmap(context, bitmapView);
    }

    /**
     * context must be an Activity. Any exception, including a failed cast, is caught and null is
     * returned.
     */
    public final Bitmap viewToBitmap(Context context, View bitmapView) {
        Bitmap returnedBitmap = null;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            bitmapView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            bitmapView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            bitmapView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            bitmapView.buildDrawingCache();
            // The bitmap takes the view's measured size.
            returnedBitmap = Bitmap.createBitmap(bitmapView.getMeasuredWidth() , bitmapView.getMeasuredHeight() , Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            bitmapView.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            returnedBitmap = null;
        }
        return returnedBitmap;
    }




    /**
     * Sectors are centred on multiples of minDegreeSector. With 15, bearing 352 gives 359/15 = 23,
     * and bearing 355 wraps 362 to 2, giving sector 0 around north. Only one 360 is subtracted,
     * and an odd sector's half rounds down (15/2 = 7).
     */
    public int bearingSector(float bearing, int minDegreeSector) {
        float fixedDegree = bearing + (minDegreeSector / 2);
        float setSector = (fixedDegree >= 360) ? (fixedDegree - 360) : fixedDegree;
        return (int) (setSector / minDegreeSector);
    }

}
