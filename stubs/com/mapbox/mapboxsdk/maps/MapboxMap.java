/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.maps;

import android.view.View;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Keeps camera, zoom limits, listeners, style and annotations of one map. */
public final class MapboxMap {
    public static final double MIN_ZOOM = 0, MAX_ZOOM = 25.5;

    final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(), 0, 0, 0);
    private double minZoom = MIN_ZOOM, maxZoom = MAX_ZOOM;
    private Style style;
    private long nextId;
    private final List<Annotation> annotations = new ArrayList<>();
    private final List<OnCameraMoveListener> moveListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private final List<OnMoveListener> gestureListeners = new ArrayList<>();
    /**
     * Click, long-click and marker-click listeners are only stored and nothing here calls them,
     * whereas Mapbox calls them when the user taps the map or a marker.
     */
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final List<OnMapLongClickListener> longClickListeners = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    public interface OnCameraMoveListener { void onCameraMove(); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnMapClickListener { boolean onMapClick(LatLng point); }

    public interface OnMapLongClickListener { boolean onMapLongClick(LatLng point); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface InfoWindowAdapter { View getInfoWindow(Marker marker); }

    MapboxMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public Projection getProjection() { return projection; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    /** Moves the camera (zoom clamped to the limits), then tells the move and idle listeners. */
    public void setCameraPosition(CameraPosition position) {
        if (position == null) {
            return;
        }
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        // Move and idle listeners both run at once inside this call, whereas Mapbox reports the
        // camera as idle only after the renderer has settled.
        for (OnCameraMoveListener l : new ArrayList<>(moveListeners)) l.onCameraMove();
        for (OnCameraIdleListener l : new ArrayList<>(idleListeners)) l.onCameraIdle();
    }

    public void moveCamera(CameraUpdate update) {
        setCameraPosition(update.getCameraPosition(this));
    }

    public double getMinZoomLevel() { return minZoom; }

    public double getMaxZoomLevel() { return maxZoom; }

    public void setMinZoomPreference(double zoom) { minZoom = zoom; }

    public void setMaxZoomPreference(double zoom) { maxZoom = zoom; }

    public void setStyle(String uri) {
        setStyle(uri, null);
    }

    /** Loading a style drops the old one's sources and layers; the callback gets the new style. */
    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        // The style is built and the callback runs inside this call, whereas Mapbox loads the
        // style asynchronously and calls back later.
        style = new Style(uri);
        if (callback != null) {
            callback.onStyleLoaded(style);
        }
    }

    public Style getStyle() { return style; }

    public void addOnCameraMoveListener(OnCameraMoveListener l) { moveListeners.add(l); }

    public void addOnCameraIdleListener(OnCameraIdleListener l) { idleListeners.add(l); }

    public void addOnMoveListener(OnMoveListener l) { gestureListeners.add(l); }

    public void addOnMapClickListener(OnMapClickListener l) { clickListeners.add(l); }

    public void addOnMapLongClickListener(OnMapLongClickListener l) { longClickListeners.add(l); }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }

    /** A pan of the map by the user: gesture listeners, then the camera moves by the pixel offset. */
    public void scrollBy(float dx, float dy) {
        // Gesture listeners get onMoveBegin and onMoveEnd with a null detector and never onMove.
        // Mapbox calls them only for touch gestures, not for scrollBy.
        for (OnMoveListener l : new ArrayList<>(gestureListeners)) l.onMoveBegin(null);
        android.graphics.PointF centre = new android.graphics.PointF(projection.getWidth() / 2f + dx, projection.getHeight() / 2f + dy);
        setCameraPosition(new CameraPosition.Builder(cameraPosition).target(projection.fromScreenLocation(centre)).build());
        for (OnMoveListener l : new ArrayList<>(gestureListeners)) l.onMoveEnd(null);
    }

    public Marker addMarker(MarkerOptions options) {
        return add(options.getMarker());
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(options.getPolygon());
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(options.getPolyline());
    }

    private <T extends Annotation> T add(T annotation) {
        annotation.attach(this, nextId++);
        annotations.add(annotation);
        return annotation;
    }

    public void removeAnnotation(Annotation annotation) { annotations.remove(annotation); }

    public void removeMarker(Marker marker) { removeAnnotation(marker); }

    public List<Marker> getMarkers() { return ofType(Marker.class); }

    public List<Polygon> getPolygons() { return ofType(Polygon.class); }

    private <T> List<T> ofType(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Annotation a : annotations) if (type.isInstance(a)) list.add(type.cast(a));
        return list;
    }

    public void clear() { annotations.clear(); }
}
