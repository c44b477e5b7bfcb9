/*
 * Turns Mapbox offline-region status updates for one region into a whole-percent progress value, a
 * local progress broadcast and database rows, and marks the region Completed when the download
 * finishes. The dao, helper and region fields must all be set before the observer is registered,
 * since every status change uses them. The helper's isDownloading flag is shared with other
 * observers and decides whether the unbind broadcast goes out after completion while the app is in
 * the background.
 */
package com.evvinex.android.common.helper.offline_manager;

import android.os.Handler;

import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.db.offlinemap.OfflineMapDao;
import com.evvinex.android.ui.base.BaseActivity;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadProgressObserver implements OfflineRegion.OfflineRegionObserver {
    public int progress;
    public OfflineMapDao dao;
    public OfflineMapHelper helper;
    public OfflineRegion region;
    // One writer per region keeps the progress rows in the order they were reported.
    public ExecutorService writes = Executors.newSingleThreadExecutor();

    @Override
    public void mapboxTileCountLimitExceeded(long limit) {
        Debug.MethodLogInfo(OfflineMapHelper.TAG, "mapboxTileCountLimitExceeded", "Mapbox tile count limit exceeded: " + limit);
    }

    @Override
    public void onError(OfflineRegionError error) {
        Debug.MethodLogInfo(OfflineMapHelper.TAG, "onError", error.getReason());
        Debug.MethodLogInfo(OfflineMapHelper.TAG, "onError", error.getMessage());
    }

    @Override
    public void onStatusChanged(OfflineRegionStatus status) {
        helper.isDownloading = true;
        // Example: 45 of 200 resources gives 22.5, which Math.round turns into 23.
        double percentage = status.getRequiredResourceCount() >= 0 ? (100.0 * status.getCompletedResourceCount() / status.getRequiredResourceCount()) : 0.0;
        int p = (int) Math.round(percentage);
        // Only a change of the rounded value broadcasts and writes, so a download sends at most
        // one update per percent step; values above 100 are stored as 100.
        if (progress != p) {
            progress = p >= 100 ? 100 : p;
            helper.sendProgressBroadcast(progress, region.getID());
            writes.execute(() -> dao.updateProgressAndSize(region.getID(), progress, status.getCompletedResourceSize()));
        }
        if (status.isComplete()) {
            writes.execute(() -> dao.updateProgressSizeStatus(region.getID(), progress, status.getCompletedResourceSize(), OfflineMapUtils.OfflineMapStatus.Completed));
            helper.isDownloading = false;
            if (BaseActivity.isAppWentToBg) {
                // After one second, the unbind broadcast goes out only if no status change from
                // any region has set isDownloading back to true in the meantime.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (!helper.isDownloading) {
                        Debug.MethodLogInfo(OfflineMapHelper.TAG, "Send Broadcast to stop service", "");
                        helper.sendBroadCast(OfflineMapHelper.BROADCAST_UnBindService, "");
                    }
                }, 1000);
            }
        }
    }
}
