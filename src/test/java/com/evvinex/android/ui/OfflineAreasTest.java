/*
 * Covers offline areas from the drawer entry to a finished download, with the ActivityController
 * kept so a test can pause the activity. Helpers set the free space on the data partition through
 * ShadowStatFs and preset a camera position. They then open the choose-area screen, wait for a
 * tile count, name the area and press download. Stored OfflineMap rows are read from the Room DAO
 * on a worker thread and polled to follow a download through InProgress, Cancelled and Completed.
 * Tests check the tile-count cache and backend calls, the tile and space limits, the row buttons,
 * the downloaded-maps view, completion in the background and low memory.
 */
package com.evvinex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.location.LocationManager;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.AppHost;
import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.helper.offline_manager.DownloadMapService;
import com.evvinex.android.common.helper.offline_manager.OfflineMapUtils.OfflineMapStatus;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.evvinex.android.locationservice.Common.LocationPreferences;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.adapters.viewholders.DownloadedMapAreaViewHolder;
import com.evvinex.android.ui.dialogs.EditMaxZoomLevelDialog;
import com.evvinex.android.ui.dialogs.MessageDialog;
import com.evvinex.android.ui.fragments.FragmentChooseArea;
import com.evvinex.android.ui.fragments.FragmentOfflineAreas;
import com.evvinex.android.ui.fragments.FragmentOfflineDownloadedMaps;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import backend.BackendServer;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Offline areas: list, choose and download, manage, view on a map, low memory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineAreasTest {
    private BackendServer backend;
    /**
     * Kept alongside main so a test can drive lifecycle steps such as pause on the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        backend = AppHost.backend();
        backend.requests.clear();
        PreferenceData.putBoolean("prefAcceptedTerms", true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller = AppHost.launch();
        main = controller.get();
    }

    /**
     * Runs work on a fresh single-thread executor and blocks for the result, keeping DAO calls off
     * the test's main thread; a failure inside work comes back wrapped in ExecutionException.
     */
    private static <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static List<OfflineMap> rows() {
        try {
            // Passes the default style string to the query, and the assertions rely on areas of
            // other styles being left out: the Kartverket orphan added later is never counted.
            // Failures become an AssertionError, so lambdas calling rows() need no throws clause.
            return io(() -> EvviNexApplication.getDB().offlineMapDao().getAllOfflineAreas(
                    EvviNexApplication.getContext().getString(R.string.mapbox_default_style)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Free blocks of 4 KiB on the data partition. */
    private static void freeSpace(int availableBlocks) {
        // Total, free and available blocks are all set to the same count; 1,000,000 blocks is
        // 4,096,000,000 bytes, while 1 block is 4,096 bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), availableBlocks, availableBlocks, availableBlocks);
    }

    /** Opens the offline areas from the drawer, then the add-area screen framed at a zoom over Jotunheimen. */
    private FragmentChooseArea chooseArea(double zoom) {
        FragmentChooseArea choose = openChooseArea(zoom);
        // Waits until the screen has a positive count and has re-enabled the download button.
        AppHost.waitFor(() -> choose.tileCount > 0 && choose.downloadButton.isEnabled());
        return choose;
    }

    private FragmentChooseArea openChooseArea(double zoom) {
        AppHost.openDrawerItem(main, R.id.fragmentOfflineAreas);
        FragmentOfflineAreas list = AppHost.current(main);
        LocationPreferences preferences = new LocationPreferences(main);
        // Saved before the add button is pressed so the choose-area screen frames this target at
        // the given zoom; follow-me is turned off so the saved camera, not the device location,
        // decides the frame.
        preferences.setCameraPosition(new CameraPosition.Builder().target(new LatLng(61.63, 8.31)).zoom(zoom).build());
        preferences.setIsFollowMe(false);
        list.getView().findViewById(R.id.imgAddOfflineArea).performClick();
        AppHost.idle();
        return AppHost.current(main);
    }

    private FragmentOfflineAreas download() {
        // Room for a full download, so only the tile limit can stop it.
        freeSpace(1_000_000);
        // Zoom 13 stays under the tile limit; the test that uses zoom 5 shows a wider frame goes
        // over it.
        FragmentChooseArea choose = chooseArea(13);
        choose.areaNameInput.setText("Jotunheimen");
        choose.downloadButton.performClick();
        // Polls for both the return to the list and the written row, since neither is immediate
        // after the click.
        AppHost.waitFor(() -> AppHost.current(main) instanceof FragmentOfflineAreas && rows().size() == 1);
        return AppHost.current(main);
    }

    private OfflineMap waitForStatus(int status) {
        // Always reads row 0; every caller has exactly one area stored.
        AppHost.waitFor(() -> rows().get(0).getDownloadStatus() == status);
        return rows().get(0);
    }

    @Test
    public void aChosenAreaDownloadsIntoTheListUntilCompleted() {
        AppHost.openDrawerItem(main, R.id.fragmentOfflineAreas);
        FragmentOfflineAreas empty = AppHost.current(main);
        // With no areas stored, the empty-state group is shown.
        assertEquals(View.VISIBLE, empty.emptyGroup.getVisibility());
        // Returns to home so download() can open the drawer entry again.
        main.onBackPressed();
        AppHost.idle();

        FragmentOfflineAreas list = download();
        // One download needs exactly one tile-count request.
        assertEquals(1, backend.count("/api/tiles/count"));
        OfflineMap done = waitForStatus(OfflineMapStatus.Completed);
        assertEquals("Jotunheimen", done.getAreaName());
        assertEquals(100, done.getProgress());
        AppHost.waitFor(() -> rows().get(0).getMapImage() != null && !rows().get(0).getMapImage().isEmpty());
        // The stored map image is a file name relative to the app's default directory, and it is
        // written only after completion.
        assertTrue(new File(Utility.getDefaultDirectory(main), rows().get(0).getMapImage()).exists());
        AppHost.waitFor(() -> list.downloadedMapsList.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.downloadedMapsList.getVisibility());
    }

    @Test
    public void theSecondCountOfTheSameZoomComesFromTheCache() {
        FragmentChooseArea first = chooseArea(13);
        long count = first.tileCount;
        assertEquals(main.getString(R.string.offline_tiles, count, 6000), first.totalTilesText.getText().toString());
        main.onBackPressed();
        AppHost.idle();
        // The same zoom and frame again must reuse the first count: the backend still logs one
        // call and the spinner stays hidden.
        FragmentChooseArea second = chooseArea(13);
        assertEquals(count, second.tileCount);
        assertEquals(1, backend.count("/api/tiles/count"));
        assertEquals(View.GONE, second.progressBar.getVisibility());
    }

    @Test
    public void theQualityDialogRecountsAndTheLayersItemOpensMapLayers() {
        FragmentChooseArea choose = chooseArea(13);
        long count = choose.tileCount;
        choose.zoomLevelText.performClick();
        EditMaxZoomLevelDialog dialog = choose.maxZoomDialog;
        // Quality index 0 yields fewer tiles than the starting quality, as the wait below checks,
        // and it triggers a second count request.
        dialog.picker.setValue(0);
        dialog.findViewById(R.id.tvOk).performClick();
        assertEquals(dialog.zoomQualities[0], choose.zoomLevelText.getText().toString());
        AppHost.waitFor(() -> choose.tileCount < count && choose.downloadButton.isEnabled());
        assertEquals(2, backend.count("/api/tiles/count"));

        // The toolbar item on the choose-area screen leads to the map-layers list.
        shadowOf(main).clickMenuItem(R.id.item);
        AppHost.idle();
        assertEquals(R.id.fragmentMapLayers, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void aRefusedTileCountStopsTheSpinner() {
        // An expired token makes the count request fail; the screen must still hide the spinner,
        // re-enable download and leave tileCount at 0.
        PreferenceData.putString("token", "expired");
        // openChooseArea is used instead of chooseArea, whose wait for a positive count would
        // never end here.
        FragmentChooseArea choose = openChooseArea(13);
        AppHost.waitFor(() -> backend.count("/api/tiles/count") == 1 && choose.progressBar.getVisibility() == View.GONE);
        assertTrue(choose.downloadButton.isEnabled());
        assertEquals(0, choose.tileCount);
    }

    @Test
    public void anAreaOverTheTileLimitIsNotDownloaded() {
        freeSpace(1_000_000);
        // Zoom 5 frames more tiles than tileLimit allows.
        FragmentChooseArea choose = chooseArea(5);
        assertTrue(choose.tileCount > choose.tileLimit);
        choose.downloadButton.performClick();
        AppHost.idle();
        // The refusal message is formatted with the limit itself.
        AppHost.waitFor(() -> AppHost.showsText(main.getWindow().getDecorView(), main.getString(R.string.msg_tile_limits, choose.tileLimit)));
        assertTrue(rows().isEmpty());
    }

    @Test
    public void tooLittleFreeSpaceStopsTheDownload() {
        // One 4,096-byte block is far below what a zoom-13 area needs.
        freeSpace(1);
        FragmentChooseArea choose = chooseArea(13);
        choose.downloadButton.performClick();
        AppHost.idle();
        AppHost.waitFor(() -> AppHost.showsText(main.getWindow().getDecorView(), main.getString(R.string.msg_failed_dont_have_sufficoent_memory)));
        // A refused download must create no row.
        assertTrue(rows().isEmpty());
    }

    @Test
    public void rowButtonsCancelResumeAndDeleteTheArea() {
        FragmentOfflineAreas list = download();
        // Waiting for InProgress ensures the cancel button acts on a running download.
        waitForStatus(OfflineMapStatus.InProgress);
        AppHost.waitFor(() -> list.downloadedMapsList.findViewHolderForAdapterPosition(0) != null);
        DownloadedMapAreaViewHolder row = (DownloadedMapAreaViewHolder) list.downloadedMapsList.findViewHolderForAdapterPosition(0);

        row.binding.imgCancel.performClick();
        waitForStatus(OfflineMapStatus.Cancelled);
        // The resume button appears only once the cancellation is reflected in the row.
        AppHost.waitFor(() -> row.binding.imgResume.getVisibility() == View.VISIBLE);

        row.binding.imgResume.performClick();
        // Resuming continues the same area through to Completed.
        waitForStatus(OfflineMapStatus.Completed);

        row.binding.imgDelete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the one that confirms deletion.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The region id is read before the row disappears, so the helper can be checked afterwards
        // for that region.
        long regionId = rows().get(0).getRegionId();
        AppHost.waitFor(() -> rows().isEmpty());
        assertNull(main.downloadMapService.offlineMapHelper.getRegion(regionId));
        AppHost.waitFor(() -> list.emptyGroup.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theMapViewOutlinesTheAreaAndItsInfoWindowDeletesIt() throws Exception {
        FragmentOfflineAreas list = download();
        waitForStatus(OfflineMapStatus.Completed);
        // The app's layer changes after the download; the area's map keeps the area's style.
        PreferenceData.putString("map_style", AppConstant.AppUrls.KartverketSEA);
        AppHost.waitFor(() -> list.downloadedMapsList.findViewHolderForAdapterPosition(0) != null);
        list.downloadedMapsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle();
        FragmentOfflineDownloadedMaps maps = AppHost.current(main);
        AppHost.waitFor(() -> maps.mapboxMap != null && !maps.mapboxMap.getPolygons().isEmpty());
        // Exactly one outline is drawn, for the single stored area.
        assertEquals(1, maps.mapboxMap.getPolygons().size());
        // The area's map uses the default style it was downloaded with, not the map_style just
        // stored.
        assertEquals(main.getString(R.string.mapbox_default_style), maps.mapboxMap.getStyle().getUri());

        // The style switcher: the topographic style (row 1) has no areas, the area's style (row 0) has this one.
        AppHost.waitFor(() -> maps.mapStylesView.findViewHolderForAdapterPosition(1) != null);
        // A stored area of that style whose region is gone has no outline to frame.
        OfflineMap orphan = new OfflineMap();
        orphan.setAreaName("Orphan");
        orphan.setStyleUrl(AppConstant.AppUrls.Kartverket);
        orphan.setMaxZoom(16);
        io(() -> EvviNexApplication.getDB().offlineMapDao().insertOrUpdate(orphan));
        maps.mapStylesView.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.waitFor(() -> AppConstant.AppUrls.Kartverket.equals(maps.mapboxMap.getStyle().getUri()));
        AppHost.idle();
        // Idling after the style switch lets any outline drawing finish before the map is checked
        // for being empty.
        assertTrue(maps.mapboxMap.getPolygons().isEmpty());
        // A second Kartverket style keeps the saved limits, so a Mapbox style gets its own back.
        AppHost.waitFor(() -> maps.mapStylesView.findViewHolderForAdapterPosition(2) != null);
        maps.mapStylesView.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.waitFor(() -> AppConstant.AppUrls.KartverketSEA.equals(maps.mapboxMap.getStyle().getUri()));
        // Scrolls back so row 0 is bound again after row 2 was shown.
        maps.mapStylesView.scrollToPosition(0);
        AppHost.waitFor(() -> maps.mapStylesView.findViewHolderForAdapterPosition(0) != null);
        maps.mapStylesView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Switching back to the area's style redraws its single outline.
        AppHost.waitFor(() -> maps.mapboxMap.getPolygons().size() == 1);
        assertEquals(MapboxMap.MAX_ZOOM, maps.mapboxMap.getMaxZoomLevel(), 0);
        Marker marker = maps.mapboxMap.getMarkers().get(0);
        // The info window is built through the adapter directly rather than by tapping the marker.
        View window = maps.mapboxMap.getInfoWindowAdapter().getInfoWindow(marker);
        assertEquals("Jotunheimen", ((TextView) window.findViewById(R.id.txtRegion)).getText().toString());
        // Deleting from the info window asks for the same confirmation as the row button.
        window.findViewById(R.id.imgDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(() -> rows().isEmpty());
    }

    @Test
    public void aDownloadFinishingInTheBackgroundUnbindsTheService() {
        download();
        waitForStatus(OfflineMapStatus.InProgress);
        // Pausing puts the activity in the background while the download keeps running.
        controller.pause();
        waitForStatus(OfflineMapStatus.Completed);
        // connection is static, and it becomes null once the service is unbound after completion.
        AppHost.waitFor(() -> DownloadMapService.connection == null);
    }

    @Test
    public void lowMemoryStopsARunningDownloadAndTellsTheUser() {
        download();
        waitForStatus(OfflineMapStatus.InProgress);
        // The trim level for a device running low on memory while the app is in the foreground.
        main.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals(main.getString(R.string.title_stopped_offline_map_downloading),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(PreferenceData.getBoolean("PREF_LOW_MEMORY"));
        // The interrupted download ends as Cancelled, not Completed.
        waitForStatus(OfflineMapStatus.Cancelled);
    }
}
