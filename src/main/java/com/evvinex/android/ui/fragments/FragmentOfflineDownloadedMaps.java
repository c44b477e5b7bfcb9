/*
 * Shows the downloaded offline areas of one map style on a map: each stored area whose region is
 * found is drawn as a blue rectangle with an info marker. The navigation arguments give the first
 * style URL and an optional area id. Choosing a style in the style list, and each style load
 * through onStyleLoaded, clears offlineMaps, queries that style's areas off the UI thread and
 * draws them back on it. The camera then centers on the chosen area once, or else frames every
 * drawn area. The info window of a marker can delete its area after a confirmation.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.async.GoogleAnalytics;
import com.evvinex.android.common.helper.offline_manager.OfflineMapUtils;
import com.evvinex.android.common.mapbox.MapBoxService;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.common.view_model.OfflineMapViewModel;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.evvinex.android.ui.adapters.OfflineMapStylesAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FragmentOfflineDownloadedMaps extends MapBoxService implements Style.OnStyleLoaded {
    public OfflineMapViewModel offlineMapViewModel;
    public RecyclerView mapStylesView;
    /**
     * Areas of the current style, refilled on the UI thread after each query; each entry keeps its
     * polygon and marker ids so taps on map annotations can be traced back to it.
     */
    public List<OfflineMap> offlineMaps = new ArrayList<>();
    /**
     * Area id to center on at the next draw that has areas; 0 means frame all drawn areas instead.
     */
    public long selectedAreaId;

    public final String TAG = FragmentOfflineDownloadedMaps.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GoogleAnalytics(GoogleAnalytics.AnalyticsConstants.OfflineAreasMap);
        if (getArguments() != null) {
            // Both keys must be in the bundle, because getSelectedArea unboxes its stored value
            // and throws if it is absent.
            FragmentOfflineDownloadedMapsArgs arg = FragmentOfflineDownloadedMapsArgs.fromBundle(getArguments());
            // Queries filter by mapStyle, so this URL also decides which areas are loaded first.
            mapStyle = arg.getStyleUrl();
            selectedAreaId = arg.getSelectedArea();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_maps, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        offlineMapViewModel = ViewModelProviders.of(getActivity()).get(OfflineMapViewModel.class);

        mapStylesView = view.findViewById(R.id.rvMapStyles);

        mapStylesView.setVisibility(View.VISIBLE);

        FloatingActionButton myLocationButton = view.findViewById(R.id.followMe_button);
        myLocationButton.setOnClickListener(v -> setTrackingOn());

        mapStylesView.setAdapter(new OfflineMapStylesAdapter(
                hostActivity,
                ((styleName, position) -> {
                    // mapStyle is updated before the query below, so the query loads the newly
                    // chosen style's areas.
                    mapStyle = FjellstiMethods.styleUrl(styleName, hostActivity, false);
                    if (mapboxMap != null) {
                        mapboxMap.clear();
                        // The callback goes to the superclass handler, not this class's override,
                        // so the areas are drawn by the query below and not a second time by
                        // onStyleLoaded.
                        mapboxMap.setStyle(mapStyle, style -> FragmentOfflineDownloadedMaps.super.onStyleLoaded(style));
                    }

                    // Emptied first, so that after this pick the list holds only the new style's
                    // areas.
                    offlineMaps.clear();

                    // The query runs on a background thread, ended once it is done. The map and the
                    // list are only touched back on the UI thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        // Runs on the worker thread; only the resulting list is handed to the UI
                        // thread.
                        List<OfflineMap> offlineMapList = offlineMapViewModel.getAllOfflineAreas(mapStyle);

                        hostActivity.runOnUiThread(() -> {
                            // A map not ready yet draws this style's areas at its first style load.
                            if (offlineMapList != null && mapboxMap != null) {
                                offlineMaps.addAll(offlineMapList); // update local list of offline areas of selected map style.
                                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                                // With no areas the camera stays put and selectedAreaId is kept
                                // for a later draw.
                                if (offlineMaps.size() > 0) {
                                    OfflineRegion offlineRegion;
                                    LatLngBounds latLngBounds;
                                    for (OfflineMap offlineMap : offlineMaps) {
                                        // An area whose region is not found draws nothing and adds
                                        // nothing to the bounds.
                                        offlineRegion = hostActivity.downloadMapService.offlineMapHelper.getRegion(offlineMap.getRegionId());
                                        if (offlineRegion != null) {
                                            latLngBounds = offlineRegion.getDefinition().getBounds();

                                            // Corners in the order NE, SE, SW, NW trace the
                                            // rectangle's outline around its edge.
                                            List<LatLng> boundsLatLngs = new ArrayList<>();
                                            boundsLatLngs.add(latLngBounds.getNorthEast());
                                            boundsLatLngs.add(latLngBounds.getSouthEast());
                                            boundsLatLngs.add(latLngBounds.getSouthWest());
                                            boundsLatLngs.add(latLngBounds.getNorthWest());

                                            // Every corner of every drawn area goes into the
                                            // builder, so the framed bounds cover all of them.
                                            boundsBuilder.includes(boundsLatLngs);
                                            // The polygon id is stored on the area so that the
                                            // delete action can find this polygon again.
                                            offlineMap.setPolygonId(mapboxMap.addPolygon(new PolygonOptions()
                                                    .addAll(boundsLatLngs)
                                                    .strokeColor(ContextCompat.getColor(hostActivity, R.color.colorBlue))
                                                    .fillColor(ContextCompat.getColor(hostActivity, R.color.colorBlueTran))).getId());

                                            // The marker sits on the first corner, the north-east
                                            // one, and its id ties the info window to this area.
                                            offlineMap.setMarkerId(mapboxMap.addMarker(new MarkerOptions()
                                                    .position(boundsLatLngs.get(0))
                                                    .title(offlineMap.getAreaName())
                                                    .icon(IconFactory.getInstance(hostActivity).fromResource(R.drawable.ic_offline_info))).getId());

                                            // One zoom step out from the saved zoom, e.g. 12
                                            // becomes 11; values of 1 or less are used as they
                                            // are.
                                            if (selectedAreaId > 0 && offlineMap.getId().intValue() == selectedAreaId)
                                                mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngBounds.getCenter(), offlineMap.getMapCurrentZoom() > 1 ? offlineMap.getMapCurrentZoom() - 1 : offlineMap.getMapCurrentZoom()));
                                        }
                                    }

                                    // Only areas with a region draw an outline; with none there
                                    // is nothing to frame.
                                    if (selectedAreaId == 0 && !mapboxMap.getPolygons().isEmpty()) {
                                        LatLngBounds region = boundsBuilder.build();
                                        // Pads the framed bounds by 150 px left and right and 300
                                        // px top and bottom.
                                        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(region, 150, 300, 150, 300));
                                    }

                                    // Cleared after the first draw that has areas, so later style
                                    // picks frame all areas again.
                                    selectedAreaId = 0;
                                }
                            }
                        });
                    });
                    // The queued task still runs to its end, after which the worker thread stops.
                    executor.shutdown();
                }), mapStyle
        ));
    }

    /**
     * Runs after each style load: it reloads and draws the current style's areas and sets the info
     * window adapter that links markers back to their areas.
     */
    @Override
    public void onStyleLoaded(@NonNull Style style) {
        super.onStyleLoaded(style);
        // Cleared at once, so the info window adapter finds no areas until the query's results
        // arrive.
        offlineMaps.clear();

        Executors.newSingleThreadExecutor().execute(() -> {
            List<OfflineMap> offlineMapList = offlineMapViewModel.getAllOfflineAreas(mapStyle);

            hostActivity.runOnUiThread(() -> {
                // A null result leaves the list empty and the map without areas.
                if (offlineMapList != null) {
                    offlineMaps.addAll(offlineMapList); // load offline area of selected offline map style.
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    if (offlineMaps.size() > 0) {
                        OfflineRegion offlineRegion;
                        LatLngBounds latLngBounds;
                        for (OfflineMap offlineMap : offlineMaps) {
                            offlineRegion = hostActivity.downloadMapService.offlineMapHelper.getRegion(offlineMap.getRegionId());
                            if (offlineRegion != null) {
                                latLngBounds = offlineRegion.getDefinition().getBounds();

                                List<LatLng> boundsLatLngs = new ArrayList<>();
                                boundsLatLngs.add(latLngBounds.getNorthEast());
                                boundsLatLngs.add(latLngBounds.getSouthEast());
                                boundsLatLngs.add(latLngBounds.getSouthWest());
                                boundsLatLngs.add(latLngBounds.getNorthWest());

                                boundsBuilder.includes(boundsLatLngs);
                                offlineMap.setPolygonId(mapboxMap.addPolygon(new PolygonOptions()
                                        .addAll(boundsLatLngs)
                                        .strokeColor(ContextCompat.getColor(hostActivity, R.color.colorBlue))
                                        .fillColor(ContextCompat.getColor(hostActivity, R.color.colorBlueTran))).getId());

                                offlineMap.setMarkerId(mapboxMap.addMarker(new MarkerOptions()
                                        .position(boundsLatLngs.get(0))
                                        .title(offlineMap.getAreaName())
                                        .icon(IconFactory.getInstance(hostActivity).fromResource(R.drawable.ic_offline_info))).getId());

                                // Same rule as for a style pick: centered on the chosen area, one
                                // zoom step out when zoom is above 1.
                                if (selectedAreaId > 0 && offlineMap.getId().intValue() == selectedAreaId)
                                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngBounds.getCenter(), offlineMap.getMapCurrentZoom() > 1 ? offlineMap.getMapCurrentZoom() - 1 : offlineMap.getMapCurrentZoom()));
                            }
                        }

                        if (selectedAreaId == 0 && !mapboxMap.getPolygons().isEmpty()) {
                            LatLngBounds region = boundsBuilder.build();
                            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(region, 150, 300, 150, 300));
                        }

                        // One-shot: later loads frame all areas instead of jumping back to this
                        // one.
                        selectedAreaId = 0;
                    }
                }
            });
        });

        // Builds a window only for markers whose id matches an area in offlineMaps; any other
        // marker gets null back.
        mapboxMap.setInfoWindowAdapter(marker -> {
            for (OfflineMap offlineMap : offlineMaps) {
                if (offlineMap.getMarkerId() == marker.getId()) {
                    View view = LayoutInflater.from(hostActivity).inflate(R.layout.info_window, null);

                    RelativeLayout rlMain = view.findViewById(R.id.rlMain);
                    ConstraintLayout clMain = view.findViewById(R.id.clMain);
                    RelativeLayout.LayoutParams clMainParams = (RelativeLayout.LayoutParams) clMain.getLayoutParams();
                    // Integer math gives 60 percent of the screen width, e.g. 1080 * 60 / 100 =
                    // 648 px.
                    clMainParams.width = (Utility.getScreenWidth() * 60 / 100);
                    clMain.setLayoutParams(clMainParams);
                    TextView txtRegion = view.findViewById(R.id.txtRegion);
                    TextView txtZoomLevel = view.findViewById(R.id.txtZoomLevel);
                    TextView txtSize = view.findViewById(R.id.txtSize);
                    ImageView imgDelete = view.findViewById(R.id.imgDelete);

                    txtRegion.setText(offlineMap.getAreaName());
                    txtSize.setText(OfflineMapUtils.getAreaSize(offlineMap.getAreaSize()));
                    txtZoomLevel.setText(OfflineMapUtils.getMapQuality(offlineMap.getMaxZoom()));

                    imgDelete.setOnClickListener(v -> {
                        // The area is looked up again at click time, from the list as it is then.
                        for (OfflineMap areaToDelete : offlineMaps) {
                            if (areaToDelete.getMarkerId() == marker.getId()) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                                builder.setTitle(getString(R.string.delete_area));
                                // The positive slot holds the cancel label and does nothing; the
                                // negative slot holds the yes label and does the deletion.
                                builder.setMessage(getString(R.string.msg_delete_offline_maps, areaToDelete.getAreaName()))
                                        .setPositiveButton(getString(R.string.cancel), (dialog, which) -> {
                                        })
                                        .setNegativeButton(getString(R.string.yes), (dialog, which) -> {
                                            // Removal happens only if a polygon with the area's
                                            // stored id is still on the map; otherwise the tap
                                            // changes nothing.
                                            for (Polygon polygon : mapboxMap.getPolygons()) {
                                                if (polygon.getId() == areaToDelete.getPolygonId()) {
                                                    polygon.remove();
                                                    marker.remove();


                                                    // The stored region is deleted by its id through the
                                                    // download helper.
                                                    hostActivity.downloadMapService.offlineMapHelper.delete(areaToDelete.getRegionId());

                                                    try {
                                                        // Reads the selected style row's area count from the
                                                        // tag of its text view and writes it back one lower,
                                                        // e.g. a tag of 3 becomes 2.
                                                        int selectedPos = ((OfflineMapStylesAdapter) mapStylesView.getAdapter()).getSelectedPos();
                                                        TextView txtTotalArea = mapStylesView.getLayoutManager().findViewByPosition(selectedPos).findViewById(R.id.txtTotalArea);
                                                        long value = Utility.getValidLongValue(String.valueOf(txtTotalArea.getTag()));
                                                        ((OfflineMapStylesAdapter) mapStylesView.getAdapter()).setTextName(txtTotalArea, value - 1);
                                                    } catch (Exception ex) {
                                                        // A failure here, such as the selected row not being
                                                        // laid out so findViewByPosition returns null, only
                                                        // skips the count update; the area is still removed.
                                                        Debug.MethodException(TAG, "deleteRegion inside Dialog", ex);
                                                    }
                                                    break;
                                                }
                                            }
                                        })
                                        .create()
                                        .show();
                                // Stops after the first area with this marker id, so only one
                                // dialog opens.
                                break;
                            }
                        }
                    });

                    return view;
                }
            }
            // Reached when no area's marker id matches the tapped marker.
            return null;
        });
    }
}
