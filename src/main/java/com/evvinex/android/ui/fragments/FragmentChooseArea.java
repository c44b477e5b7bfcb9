/*
 * Lets the user frame a map region inside an on-screen focus rectangle, estimates its tile count
 * and storage size, and starts an offline download of it. When the camera settles,
 * updateVisibleArea turns the focus view's corners into coordinates. If the integer zoom changed,
 * requestTileCount looks up a saved TileCount off the UI thread, or falls back to a web request
 * whose result postTilesResult stores and shows. updateTileInfo renders count, limit and size;
 * onStyleLoaded picks the tile limit from the loaded style, and updateMaxZoomForStyle picks the
 * max zoom from the saved style preference. downloadRegion checks free space and the limit,
 * inserts an OfflineMap record and, once its id returns, creates the offline region and a
 * snapshot, then leaves the screen; it reads the corner, zoom, count and size fields those earlier
 * steps wrote.
 */
package com.evvinex.android.ui.fragments;

import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProviders;

import com.evvinex.android.R;
import com.evvinex.android.common.AppInjection;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.async.GoogleAnalytics;
import com.evvinex.android.common.helper.custom_views.FocusView;
import com.evvinex.android.common.helper.offline_manager.OfflineMapUtils;
import com.evvinex.android.common.mapbox.MapBoxService;
import com.evvinex.android.common.permissions.Permissions;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.common.view_model.OfflineMapViewModel;
import com.evvinex.android.common.view_model.TileCountModel;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.evvinex.android.db.tilecount.TileCount;
import com.evvinex.android.ui.dialogs.EditMaxZoomLevelDialog;
import com.evvinex.android.ui.dialogs.MessageDialog;
import com.evvinex.android.webservices.data.DataService;
import com.evvinex.android.webservices.model.WSTile;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Implements Style.OnStyleLoaded so that loading a map style sets the tile limit and runs the
 * first area computation.
 */
public class FragmentChooseArea extends MapBoxService implements Style.OnStyleLoaded {
    public final String tag = FragmentChooseArea.class.getSimpleName();
    public FocusView focusView;
    public EditMaxZoomLevelDialog maxZoomDialog;
    public ContentLoadingProgressBar progressBar;
    public TextView zoomLevelText, totalTilesText, spaceText;
    public Button downloadButton;
    public EditText areaNameInput;
    /**
     * Map coordinates of the focus view's upper-left and lower-right screen corners, refreshed by
     * updateVisibleArea and used both as the count request box and as the download bounds.
     */
    public LatLng topLeft, bottomRight;
    /**
     * Last integer camera zoom that triggered a count request; the camera zoom cast to int is
     * never -1, so the first updateVisibleArea call always requests.
     */
    public int lastZoom = -1;
    public TileCountModel tileCountModel;
    public OfflineMapViewModel offlineMapModel;
    /**
     * Record for the current zoom pair, either loaded from the TileCountModel or built fresh and
     * later filled in by postTilesResult.
     */
    public TileCount tileCountData;
    /**
     * maxZoom is the highest zoom to count and download, tileLimit the allowed tile count for the
     * style, and currentZoom the camera zoom captured when the download starts.
     */
    public int maxZoom,tileLimit, currentZoom;
    /**
     * Latest estimate for the framed area, shown by updateTileInfo and checked by downloadRegion
     * before downloading.
     */
    public long areaSize = 0, tileCount;
    public String areaName,qualityLabel;
    @NonNull
    public View.OnClickListener clickListener = v -> {
        try {
            v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));
            switch (v.getId()) {
                case R.id.followMe_button:
                    setTrackingOn();
                    break;
                case R.id.txtZoomLevel:
                    if (maxZoomDialog != null) {
                        if (!maxZoomDialog.isShowing())
                            maxZoomDialog.show();
                    } else {
                        // The quality dialog is built on first tap and reused afterwards, so later
                        // taps only show it again if it is hidden.
                        maxZoomDialog = new EditMaxZoomLevelDialog(hostActivity, new EditMaxZoomLevelDialog.EditContentDialogActions() {
                            @Override
                            public void onOK(int maxZoom, String qualityLabel) {
                                // Only a different zoom updates the label and requests new counts;
                                // choosing the current level again does nothing.
                                if (FragmentChooseArea.this.maxZoom != maxZoom) {
                                    FragmentChooseArea.this.maxZoom = maxZoom;
                                    FragmentChooseArea.this.qualityLabel = qualityLabel;
                                    zoomLevelText.setText(FragmentChooseArea.this.qualityLabel);
                                    requestTileCount();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        maxZoomDialog.show();
                    }
                    break;
                case R.id.btnDownload:
                    // Downloading needs a network connection; offline, only a toast is shown.
                    if (Utility.isNetworkConnected(hostActivity))
                        downloadRegion();
                    else
                        Utility.showToast(getActivity(), getString(R.string.msg_offline), true);
                    break;
            }
        } catch (Exception e) {
            Debug.MethodException(tag, "onClickListener", e);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called and the layers menu item would not
        // appear.
        setHasOptionsMenu(true);
        new GoogleAnalytics(GoogleAnalytics.AnalyticsConstants.ChooseArea);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_area, container, false);
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_icon, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The layers item navigates away; the superclass result is still returned for every item.
        if (item.getItemId() == R.id.item){
            hostActivity.navController.navigate(R.id.action_fragmentChooseArea_to_fragmentMapLayers);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v,savedInstanceState);

        // The offline map model is scoped to the activity, so other screens of it share the
        // instance, while the tile count model is scoped to this fragment and built through the
        // injection factory.
        offlineMapModel = ViewModelProviders.of(getActivity()).get(OfflineMapViewModel.class);
        tileCountModel = ViewModelProviders.of(this, AppInjection.provideTileCountsViewModelFactory(getContext())).get(TileCountModel.class);

        // Pans the window instead of resizing it when the keyboard opens for the area name.
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        focusView = v.findViewById(R.id.viewArea);
        areaNameInput = v.findViewById(R.id.etAreaName);

        FloatingActionButton followMeButton = v.findViewById(R.id.followMe_button);
        followMeButton.setOnClickListener(clickListener);


        zoomLevelText = v.findViewById(R.id.txtZoomLevel);
        zoomLevelText.setOnClickListener(clickListener);

        totalTilesText = v.findViewById(R.id.txtTotalTiles);

        progressBar = v.findViewById(R.id.progressUpdating);

        spaceText = v.findViewById(R.id.txtSpace);
        downloadButton = v.findViewById(R.id.btnDownload);
        downloadButton.setText(getString(R.string.download));
        downloadButton.setOnClickListener(clickListener);

        // Sets maxZoom and the quality label from the saved style before any map style has loaded;
        // tileCount and tileLimit are still 0, so the first text shows zeros.
        updateMaxZoomForStyle();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only the location request is handled, and only its first permission is checked.
            if (permissions.length > 0 && requestCode == Permissions.PERMISSIONS_REQUEST_FINE_LOCATION) {
                // Checks the first permission again through ContextCompat instead of reading
                // grantResults.
                if (ContextCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    setTrackingOn();
                } else {
                    // The info dialog appears only after the first denial; the preference flag set
                    // right after keeps later denials silent.
                    if (!PreferenceData.getBoolean(PreferenceData.PREF_DISABLED_LOCATION)) {
                        showLocationInfoDialog();
                        PreferenceData.putBoolean(PreferenceData.PREF_DISABLED_LOCATION, true);
                    }
                }
            }
        } catch (Exception e) {
            Debug.MethodException(tag, "onRequestPermissionsResult()  with: requestCode = [" + requestCode + "]", e);
        }
    }
    @Override
    public void onStyleLoaded(@NonNull Style style) {
        super.onStyleLoaded(style);

        // Every time the camera stops moving, the corners are recomputed and counts requested if
        // the zoom changed.
        mapboxMap.addOnCameraIdleListener(this::updateVisibleArea);

        String styleUrl = style.getUri();

        // These four style URLs, compared exactly, get the FJELLSTI tile limit; every other style
        // gets the MAPBOX limit.
        if (styleUrl.equals(AppConstant.AppUrls.KartverketSEA) ||
                styleUrl.equals(AppConstant.AppUrls.Kartverket) ||
                styleUrl.equals(AppConstant.AppUrls.CustomMapBoxStyle) ||
                styleUrl.equals(AppConstant.AppUrls.KartverketTopoRaster)) {
            tileLimit = OfflineMapUtils.FJELLSTI_OFFLINE_TILES_LIMITS;
        } else {
            tileLimit = OfflineMapUtils.MAPBOX_OFFLINE_TILES_LIMITS;
        }

        // The max zoom is refreshed before updateVisibleArea, so any request it makes uses the new
        // value.
        updateMaxZoomForStyle();

        updateVisibleArea();
    }
    /**
     * Reads the style from preferences, not from the loaded map, and re-renders the counts already
     * held, which may still belong to the previous zoom.
     */
    public final void updateMaxZoomForStyle() {
        String styleUrl = PreferenceData.getString(PreferenceData.PREF_MAP_STYLE);
        // Compares case-insensitively and leaves out CustomMapBoxStyle, so that style gets maxZoom
        // 14 yet the FJELLSTI tile limit from onStyleLoaded.
        if (styleUrl.equalsIgnoreCase(AppConstant.AppUrls.Kartverket) || styleUrl.equalsIgnoreCase(AppConstant.AppUrls.KartverketSEA ) || styleUrl.equalsIgnoreCase(AppConstant.AppUrls.KartverketTopoRaster)) {
            maxZoom = 16;
            qualityLabel = getString(R.string.high_quality) + " -";
        } else {
            maxZoom = 14;
            qualityLabel = getString(R.string.normal_quality);
        }
        updateTileInfo();
    }
    public final void updateVisibleArea() {
        // Maps the focus view's top-left and bottom-right pixels to coordinates, so the region is
        // exactly what the rectangle covers.
        topLeft = mapboxMap.getProjection().fromScreenLocation(new PointF(
                focusView.getX(),
                focusView.getY()));

        bottomRight = mapboxMap.getProjection().fromScreenLocation(new PointF(
                focusView.getX() + focusView.getWidth(),
                focusView.getY() + focusView.getHeight()));

        // Fractional zoom is truncated: camera zooms 12.3 and 12.9 both give 12, so panning within
        // one integer zoom updates the corners but requests nothing new.
        int cameraZoom = (int) mapboxMap.getCameraPosition().zoom;
        if (lastZoom == cameraZoom)
            return;
        lastZoom = cameraZoom;

        requestTileCount();
    }
    /**
     * Shows the progress bar and dims and disables the download button until a result arrives, so
     * a stale estimate cannot be downloaded.
     */
    public final void requestTileCount() {
        try {
            if (Utility.isNetworkConnected(hostActivity)) {
                progressBar.setVisibility(View.VISIBLE);
                downloadButton.setEnabled(false);
                downloadButton.setAlpha(0.5f);
                // The cache lookup runs off the main thread, on a new single-thread executor each
                // call, ended once the lookup is done. The result is applied back on the UI thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    // The lookup receives only maxZoom and the integer camera zoom, not the
                    // corners.
                    tileCountData = tileCountModel.getTileCount(maxZoom, (int) mapboxMap.getCameraPosition().zoom);
                    hostActivity.runOnUiThread(() -> {
                        // A saved record is used only if its etag is non-null and zero or more;
                        // its size and count are then shown at once and updateTileInfo re-enables
                        // the button.
                        if (tileCountData != null && tileCountData.getEtag() != null && tileCountData.getEtag() >= 0) {
                            long areaSize = tileCountData.getSize();
                            long tileCount = tileCountData.getCount();
                            try {
                                FragmentChooseArea.this.areaSize = areaSize;
                                FragmentChooseArea.this.tileCount = tileCount;
                                progressBar.setVisibility(View.GONE);
                                updateTileInfo();
                            } catch (Exception e) {
                                Debug.MethodException(tag, "onResponseOfNoOfTilesApi", e);
                            }
                        } else {
                            // Otherwise a fresh record for this zoom pair is built;
                            // postTilesResult fills it from the server reply and saves it.
                            tileCountData = new TileCount();
                            tileCountData.setMapCurrentZoom((int) mapboxMap.getCameraPosition().zoom);
                            tileCountData.setMaxZoom(maxZoom);
                            double minLat = topLeft.getLatitude();
                            double minLon = topLeft.getLongitude();
                            double maxLat = bottomRight.getLatitude();
                            double maxLon = bottomRight.getLongitude();
                            int maxZoom = this.maxZoom;
                            // Orders the box so min never exceeds max whatever the corner order:
                            // topLeft lat 60.5 and bottomRight lat 60.1 give minLat 60.1 and
                            // maxLat 60.5; lon 10.2 and 10.8 give minLon 10.2 and maxLon 10.8.
                            minLat = (minLat > maxLat) ? maxLat : minLat;
                            maxLat = (topLeft.getLatitude() > maxLat) ? topLeft.getLatitude() : maxLat;

                            minLon = minLon > maxLon ? maxLon : minLon;
                            maxLon = topLeft.getLongitude() > maxLon ? topLeft.getLongitude() : maxLon;
                            try {
                                // The request runs asynchronously; both failure and success go
                                // through postTilesResult, which moves the result onto the UI
                                // thread.
                                DataService.getTiles(-1, minLat, minLon, maxLat, maxLon, maxZoom, new Callback() {
                                    @Override
                                    public void onFailure(@NotNull Call call, @NotNull IOException e) {
                                        postTilesResult(FragmentChooseArea.this, null, e);
                                    }
                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // Try-with-resources closes the body. A non-successful
                                        // status is posted as a failure and thrown before parsing.
                                        try (ResponseBody responseBody = response.body()) {
                                            if (!response.isSuccessful()) {
                                                IOException failure = new IOException("Unexpected code " + response);
                                                postTilesResult(FragmentChooseArea.this, null, failure);
                                                throw failure;
                                            }

                                            String jsonData = responseBody.string();
                                            System.out.println(jsonData);
                                            // Gson maps the JSON onto WSTile's public fields,
                                            // which postTilesResult copies into the record.
                                            WSTile tiles = new Gson().fromJson(jsonData, WSTile.class);
                                            postTilesResult(FragmentChooseArea.this, tiles, null);
                                        }
                                    }

                                });
                            } catch (Exception e) {
                                Debug.MethodException(tag, "callInsertUpdateReview", e);
                            }
                            // Progress and the disabled button stay in place until postTilesResult
                            // resets them.
                            progressBar.setVisibility(View.VISIBLE);
                            downloadButton.setEnabled(false);
                            downloadButton.setAlpha(0.5f);
                        }
                    });
                });
                // shutdown lets the one queued task finish and then ends the executor's thread.
                executor.shutdown();
            } else
                Utility.showToast(getActivity(), getString(R.string.msg_offline), true);
        } catch (Exception e) {
            Debug.MethodException(tag, "callApiToGetTilesDetails", e);
        }
    }
    /**
     * Static and given the fragment explicitly; hostActivity is used here as a static member. On
     * success it copies every WSTile field into tileCountData, saves it through insertOrUpdate and
     * shows the count and size; on failure it shows a server error snackbar and logs the
     * exception.
     */
    public static void postTilesResult(FragmentChooseArea fragment, WSTile tiles,Exception e) {
        hostActivity.runOnUiThread(() -> {
            // Resetting progress and the button first keeps the button usable even when the reply
            // failed.
            fragment.progressBar.setVisibility(View.GONE);
            fragment.downloadButton.setEnabled(true);
            fragment.downloadButton.setAlpha(1f);
            try {
                if (tiles != null) {
                    fragment.tileCountData.setCount(tiles.Count);
                    fragment.tileCountData.setEtag(tiles.ETag);
                    fragment.tileCountData.setSize(tiles.Size);
                    fragment.tileCountData.setSourceCnt(tiles.SourceCnt);
                    fragment.tileCountData.setStatus(tiles.Status);
                    fragment.tileCountData.setTotal(tiles.Total);
                    // Saving the filled record lets a later lookup for the same maxZoom and camera
                    // zoom pair skip the web request.
                    fragment.tileCountModel.insertOrUpdate(fragment.tileCountData);
                    long areaSize = tiles.Size;
                    long tileCount = tiles.Count;
                    try {
                        fragment.areaSize = areaSize;
                        fragment.tileCount = tileCount;
                        fragment.updateTileInfo();
                    } catch (Exception ex) {
                        Debug.MethodException(fragment.tag, "onResponseOfNoOfTilesApi", ex);
                    }

                } else {
                    Utility.showSnackBar(fragment.contentView, fragment.getString(R.string.msg_server_error), false);
                    Debug.ApiException(fragment.tag, "onResponseGetTiles 1", e);
                }
            } catch (Exception ex) {
                Debug.MethodException(fragment.tag, "onResponseGetTiles 1", ex);
            }
        });
    }
    /**
     * Colours the count red only when it exceeds the limit: 12000 tiles against a 10000 limit is
     * red, exactly 10000 stays black, matching the less-or-equal check in downloadRegion. The
     * button is re-enabled regardless; the limit is enforced only when downloading.
     */
    public final void updateTileInfo() {
        if (tileCount > tileLimit)
            totalTilesText.setTextColor(ContextCompat.getColor(hostActivity,R.color.colorRed));
        else
            totalTilesText.setTextColor(ContextCompat.getColor(hostActivity,R.color.colorBlack));

        downloadButton.setEnabled(true);
        downloadButton.setAlpha(1f);

        totalTilesText.setText(getString(R.string.offline_tiles,tileCount, tileLimit));
        zoomLevelText.setText(qualityLabel);

        // Free internal memory is shown next to the estimated area size so the user can compare
        // them.
        long freeSpace = Utility.getAvailableInternalMemorySize();
        spaceText.setText(getString(R.string.offline_memory,areaSize,freeSpace));

    }
    public final void downloadRegion() {
        hostActivity.hideKeyboard(hostActivity);
        long freeSpace = Utility.getAvailableInternalMemorySize();
        // Free space must exceed areaSize by more than 10 in the same units: with areaSize 500,
        // freeSpace 511 passes and 510 fails.
        if (freeSpace > areaSize + 10) {
            if (tileCount <= tileLimit) {
                // A blank name is replaced by the default from OfflineMapUtils and written back
                // into the field, so the line below reads it.
                if (areaNameInput.getText().toString().trim().length() == 0)
                    areaNameInput.setText(OfflineMapUtils.getDefaultAreaName(getString(R.string.noname)));

                areaName = areaNameInput.getText().toString().trim();

                currentZoom = (int) mapboxMap.getCameraPosition().zoom;
                // Disables the inputs so the name and quality cannot change while the record is
                // saved.
                areaNameInput.setEnabled(false);
                zoomLevelText.setEnabled(false);
                spaceText.setEnabled(false);
                totalTilesText.setEnabled(false);
                // The download bounds are the two stored corners, so they match the box used for
                // the estimate.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(topLeft);
                builder.include(bottomRight);
                final LatLngBounds bounds = builder.build();
                // Combines the offline area prefix, the area name and the integer zoom.
                final String areaMapUniqueName = AppConstant.OffLine_Area  + areaName + "_" + currentZoom;

                String styleUrl = mapboxMap.getStyle().getUri();
                float pixelRatio = hostActivity.getResources().getDisplayMetrics().density;
                // The region covers zoom 1 up to maxZoom at the screen density, so tiles fit the
                // device's pixel ratio.
                OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                        styleUrl, bounds, 1, maxZoom, pixelRatio);

                // Metadata is JSON holding the region name; if encoding fails, the error is logged
                // and null metadata is passed on.
                byte[] metadata;
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(OfflineMapUtils.JSON_FIELD_REGION_NAME, areaName);
                    String json = jsonObject.toString();
                    metadata = json.getBytes(OfflineMapUtils.JSON_CHARSET);
                } catch (Exception e) {
                    Debug.MethodException(tag, "downloadRegion Failed to encode metadata: ", e);

                    metadata = null;
                }
                // The record keeps the estimate and settings so the download can be listed and
                // tracked under its generated id.
                OfflineMap offlineMap = new OfflineMap();
                offlineMap.setAreaSize(areaSize);
                offlineMap.setTotalTiles(tileCount);
                offlineMap.setAreaName(areaMapUniqueName);
                offlineMap.setAreaName(areaName);
                offlineMap.setStyleUrl(mapboxMap.getStyle().getUrl());
                offlineMap.setMaxZoom(maxZoom);
                offlineMap.setMapCurrentZoom(currentZoom);

                final byte[] regionMetadata = metadata;
                // The insert runs on the io scheduler and its id arrives on the main thread; that
                // id links the offline region and its snapshot to the record, and a failed insert
                // is only logged.
                offlineMapModel.insert(offlineMap).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(offlineId -> {
                    hostActivity.downloadMapService.offlineMapHelper.createOfflineRegion(
                            offlineId, definition, regionMetadata);
                    hostActivity.runOnUiThread(() -> {
                        hostActivity.downloadMapService.offlineMapHelper.takeSnapOfMap(bounds,offlineId,styleUrl);
                        // Leaves the screen once the download and snapshot have been started.
                        hostActivity.onBackPressed();
                    });
                }, throwable -> Debug.MethodLogInfo(tag, "Unable to insert offlineMap", throwable.toString()));

            } else {
                Utility.showSnackBar(contentView, getString(R.string.msg_tile_limits,tileLimit), false);
            }
        } else {
            Utility.showSnackBar(contentView, getString(R.string.msg_failed_dont_have_sufficoent_memory), false);
        }
    }
    /**
     * Show location info dialog
     */
    @Override
    public void showLocationInfoDialog() {
        try {
            new MessageDialog(getActivity(), getString(R.string.allow), getString(R.string.not_now),
                    getString(R.string.location_permission), getString(R.string.msg_location_permission_),
                    new MessageDialog.MessageDialogActions() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onOK() {
                        }
                    }, false).show();
        } catch (Exception e) {
            Debug.MethodException(tag, "showRouteInfo", e);
        }
    }

}
