/*
 * Wraps the Mapbox OfflineManager to create, start, suspend, resume and delete offline map
 * regions, keeping an in-memory list of OfflineRegion objects and database rows in step with them.
 * createOfflineRegion links a new Mapbox region to its row and calls statusActive, which turns the
 * download on and attaches an observer. That observer reports progress through local broadcasts
 * and DAO writes until the region completes. suspend, resume, delete and getRegion find a region
 * by its Mapbox ID in the list, so they act only on regions already loaded by getRegions or
 * createOfflineRegion. Mapbox work runs through callbacks and DAO work on short-lived
 * single-thread executors, so most methods return before their effect is visible.
 */
package com.evvinex.android.common.helper.offline_manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.helper.offline_manager.OfflineMapUtils.OfflineMapStatus;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.evvinex.android.db.offlinemap.OfflineMapDao;
import com.evvinex.android.ui.base.BaseActivity;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshot;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OfflineMapHelper {
    public static final String TAG = "OfflineMapHelper";
    public Context context;
    public OfflineMapDao dao;
    public LocalBroadcastManager broadcastManager;
    /**
     * Filled from Mapbox callbacks and executor threads while lookups iterate it; the
     * copy-on-write list iterates over a snapshot, so adds and removes during a loop do not throw.
     */
    public List<OfflineRegion> regions = new CopyOnWriteArrayList<>();
    /**
     * Shared by every observer from createRegionObserver: each status change sets it true and
     * completion sets it false, and the delayed unbind check reads it one second later.
     */
    public boolean isDownloading = false;

    public OfflineMapHelper(Context context) {
        this.context = context;
        dao = EvviNexApplication.getDB().offlineMapDao();
        broadcastManager = LocalBroadcastManager.getInstance(context);
        offlineManager = OfflineManager.getInstance(context);
        // Placed after dao and offlineManager are assigned, since the list callback uses both.
        // With both flags false it reloads the region list, writes each region's derived status
        // and purges rows marked Deleting.
        getRegions(false, false);
    }


    /**
     * Action strings for local broadcasts; receivers must match these exact values.
     */
    public static final String BROADCAST_ERROR = "com.fjellsti.android.DownloadMapService.Error";
    public static final String BROADCAST_MAX_LIMIT = "com.fjellsti.android.DownloadMapService.Max_Limit";
    public static final String BROADCAST_UnBindService = "com.fjellsti.android.DownloadMapService.UnBindService";

    public OfflineManager offlineManager;

    /**
     * offlineMapId is the database row ID, not the Mapbox region ID. Once Mapbox creates the
     * region, the row is given the region's ID and marked InProgress, and the region is then added
     * to the list and started. Creation errors are ignored, and a missing row still leaves the
     * region added and activated.
     */
    public void createOfflineRegion(final long offlineMapId, final OfflineTilePyramidRegionDefinition definition, final byte[] metadata) {
        offlineManager.createOfflineRegion(definition, metadata, new OfflineManager.CreateOfflineRegionCallback() {
            @Override
            public void onCreate(final OfflineRegion offlineRegion) {
                // Database work runs off the calling thread, and the region is added and activated
                // from the executor thread; the list is safe to change from any thread.
                ExecutorService executors = Executors.newSingleThreadExecutor();
                executors.execute(() -> {
                    OfflineMap offlineMap = dao.getOfflineMap(offlineMapId);
                    if (offlineMap != null) {
                        offlineMap.setRegionId(offlineRegion.getID());
                        offlineMap.setDownloadStatus(OfflineMapStatus.InProgress);
                        dao.update(offlineMap);
                    }
                    regions.add(offlineRegion);
                    statusActive(offlineRegion);
                });
                // shutdown lets the task already submitted run to the end and then lets the thread
                // exit.
                executors.shutdown();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * id is the Mapbox region ID, which also keys the DAO calls. If a listed region matches,
     * Mapbox deletes it asynchronously and RegionDeleteCallback then drops it from the list. The
     * database steps run whether or not a region was found.
     */
    public void delete(final long id) {
        for (final OfflineRegion region : regions) {
            if (region.getID() == id) {
                region.delete(new RegionDeleteCallback(this, region));
                break;
            }
        }
        Executors.newSingleThreadExecutor().execute(() -> dao.updateStatusOfflineMap(OfflineMapStatus.Deleting, id));//First mark status in DB and sync UI with DB
        Executors.newSingleThreadExecutor().execute(() -> {
            // The saved snapshot image, if any, is removed from the default directory before its
            // row is deleted.
            String imageName = dao.getOfflineAreaImage(id);
            if (imageName != null) {
                File file = new File(Utility.getDefaultDirectory(context), imageName);
                Debug.MethodLogInfo(OfflineMapUtils.TAG, " saveBitmapAsImage Image File ", file.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            dao.delete(id);
        });//Secondly Delete from DB
    }

    /**
     * Linear search of the loaded list; returns null when no region has this ID.
     */
    public OfflineRegion getRegion(long id) {
        for (OfflineRegion region : regions) {
            if (region.getID() == id) {
                return region;
            }
        }
        return null;
    }

    /**
     * With isListOnly true it only refills the list. Otherwise each region's status is read and
     * stored, and isActivityClosed true also stops regions still downloading. The list is cleared
     * at once but refilled from per-region status callbacks, so it can be short for a while after
     * onList returns; listing errors leave it unchanged.
     */
    public void getRegions(boolean isListOnly, boolean isActivityClosed) {
        Debug.MethodLogInfo(TAG, "getRegions", "1");
        offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(final OfflineRegion[] offlineRegions) {
                Debug.MethodLogInfo(TAG, "getRegions", "2");
                regions.clear();
                if (offlineRegions != null) {
                    for (final OfflineRegion offlineRegion : offlineRegions) {
                        if (!isListOnly) {
                            offlineRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
                                @Override
                                public void onError(String error) {
                                    // A region whose status can't be read is still listed, but no
                                    // status is written for it.
                                    regions.add(offlineRegion);
                                }

                                @Override
                                public void onStatus(OfflineRegionStatus status) {
                                    // Complete gives Completed and an inactive state gives
                                    // Cancelled. An active state gives InProgress, or, with the
                                    // activity closed, the region is stopped and stays Cancelled.
                                    // Any other state is stored as -1.
                                    int isMapCompleted = OfflineMapStatus.Cancelled;
                                    if (status.isComplete()) {
                                        isMapCompleted = OfflineMapStatus.Completed;
                                    } else if (status.getDownloadState() != OfflineRegion.STATE_INACTIVE) {
                                        if (status.getDownloadState() == OfflineRegion.STATE_ACTIVE) {
                                            if (isActivityClosed) {
                                                offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE);
                                                Debug.MethodLogInfo(TAG, "getRegions", "Stop");
                                                // The empty message is still sent, because
                                                // sendBroadCast skips only a null message.
                                                sendBroadCast(BROADCAST_ERROR, "");
                                            } else
                                                isMapCompleted = OfflineMapStatus.InProgress;//Still downloading
                                        } else {
                                            isMapCompleted = -1;
                                        }
                                    }
                                    regions.add(offlineRegion);
                                    // Copied into a final local because the lambda cannot capture
                                    // the reassigned isMapCompleted.
                                    int finalStatus = isMapCompleted;
                                    Executors.newSingleThreadExecutor().execute(() -> dao.updateStatusOfflineMap(finalStatus, offlineRegion.getID()));
                                }
                            });
                        } else {
                            regions.add(offlineRegion);
                        }
                    }
                }
                // Rows left in Deleting are purged only on a full refresh with the activity open.
                // This runs right after onList, so it can land before the per-region status
                // writes.
                if (!isListOnly && !isActivityClosed) {
                    Executors.newSingleThreadExecutor().execute(() -> dao.deleteAllWithStatus(OfflineMapStatus.Deleting));
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }


    /**
     * Does nothing when no loaded region has this ID; otherwise statusActive decides whether to
     * restart it.
     */
    public void resume(long id) {
        for (OfflineRegion region : regions) {
            if (region.getID() == id) {
                statusActive(region);
                break;
            }
        }
    }

    /**
     * A null message sends nothing, while an empty one is still sent; receivers read the message
     * from the extra whose key is the action string itself.
     */
    public void sendBroadCast(String action, String msg) {
        if (msg != null) {
            Intent intent = new Intent(action);
            intent.putExtra(action, msg);
            broadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Reads the current state first and acts only when the region is not already active. In that
     * case it switches the download on, reads status again to write InProgress with progress 0,
     * and attaches a new observer from createRegionObserver. An already active region keeps its
     * existing observer, and status errors are ignored.
     */
    public void statusActive(final OfflineRegion offlineRegion) {
        Debug.MethodLogInfo(TAG, "statusActive onStatus : ", "");
        Debug.MethodLogInfo(TAG, "statusActive onStatus : ", "Start");
        offlineRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onStatus(OfflineRegionStatus status) {
                Debug.MethodLogInfo(TAG, "statusActive onStatus : ", "CALL BACK");
                if (status.getDownloadState() != OfflineRegion.STATE_ACTIVE) {
                    Debug.MethodLogInfo(TAG, "statusActive onStatus : ", "CALL BACK STATE_INACTIVE");
                    offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
                    offlineRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
                        @Override
                        public void onError(String error) {
                        }

                        @Override
                        public void onStatus(OfflineRegionStatus status) {
                            Debug.MethodLogInfo(TAG, "statusActive onStatus : ", "CALL BACK INSIDE STATE_ACTIVE");
                            Executors.newSingleThreadExecutor().execute(() -> dao.updateStatusProgressOfflineMap(OfflineMapStatus.InProgress, 0, offlineRegion.getID()));
                        }
                    });
                    offlineRegion.setObserver(createRegionObserver(offlineRegion));
                } else {
                    Debug.MethodLogInfo(TAG, "statusActive onStatus : ", "CALL BACK STATE_ACTIVE");
                }

            }
        });
    }

    /**
     * Mirror of statusActive: only an active region is switched to inactive, and Cancelled is
     * written once a second status read succeeds. The observer stays attached, and regions in any
     * other state are left unchanged.
     */
    public void statusDeactive(final OfflineRegion offlineRegion) {
        Debug.MethodLogInfo(TAG, "statusDeactive onStatus : ", "");
        Debug.MethodLogInfo("MYMY", "onCancel", "4");
        // Make inactive
        offlineRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onStatus(OfflineRegionStatus status) {
                if (status.getDownloadState() == OfflineRegion.STATE_ACTIVE) {
                    Debug.MethodLogInfo("MYMY", "onCancel", "5");
                    offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE);
                    offlineRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
                        @Override
                        public void onError(String error) {
                            Debug.MethodLogInfo("MYMY", "onCancel", "7 " + error);
                        }

                        @Override
                        public void onStatus(OfflineRegionStatus status) {
                            Debug.MethodLogInfo("MYMY", "onCancel", "6");
                            Executors.newSingleThreadExecutor().execute(() -> dao.updateStatusOfflineMap(OfflineMapStatus.Cancelled, offlineRegion.getID()));
                        }
                    });
                } else {
                    Debug.MethodLogInfo(TAG, "statusDeactive onStatus : ", "CALL BACK STATE_INACTIVE");
                }

            }
        });
    }

    /**
     * Does nothing when no loaded region has this ID.
     */
    public void suspend(long id) {
        for (OfflineRegion region : regions) {
            if (region.getID() == id) {
                statusDeactive(region);
                break;
            }
        }
    }

    /**
     * Created on the first snapshot and reused, so its pixel size is fixed by the screen width at
     * that time; later calls only change style and bounds.
     */
    public MapSnapshotter snapshotter;

    public void takeSnapOfMap(LatLngBounds bounds, final long offline_map_poi_id, String url) {
        try {
            // Both sides come from 40% of the screen width, giving a square: a 1080 px wide screen
            // gives 432 x 432.
            int screenWidth = (Utility.getScreenWidth() * 40) / 100;
            int screenHeight = (Utility.getScreenWidth() * 40) / 100;

            if (snapshotter == null) {
                MapSnapshotter.Options options = new MapSnapshotter.Options(screenWidth, screenHeight).withLogo(false);
                snapshotter = new MapSnapshotter(context, options);
            }

            snapshotter.setStyleUrl(url);
            snapshotter.setRegion(bounds);

            snapshotter.start(new MapSnapshotter.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(MapSnapshot snapshot) {
                    Debug.MethodLogInfo(TAG, "mapSnapshotter", "start");
                    String fileName = "";
                    // Crops from y = 10 to a height of 85% of the side: with 432 that is 367 rows,
                    // from row 10 to row 376.
                    Bitmap snap = Bitmap.createBitmap(snapshot.getBitmap(), 0, 10, screenWidth, (screenHeight * 85) / 100);
                    fileName = Utility.getImageFileName();
                    File file = new File(Utility.getDefaultDirectory(context), fileName);
                    Debug.MethodLogInfo(OfflineMapUtils.TAG, " saveBitmapAsImage Image File ", file.getPath());
                    // A file with the same generated name is removed so the new image replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) { //Closed on every path
                        snap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();   //Flush the stream
                    } catch (Exception e) {
                        Debug.MethodException(OfflineMapUtils.TAG, "saveBitmapAsImage", e);
                        // On a failed write the row gets an empty image name.
                        fileName = "";
                    }
                    String finalFileName = fileName;
                    Executors.newSingleThreadExecutor().execute(() -> dao.saveMapImage(offline_map_poi_id, finalFileName));
                }
            }, new MapSnapshotter.ErrorHandler() {
                @Override
                public void onError(String s) {
                    Debug.MethodLogInfo(TAG, "mapSnapshotter", s);
                }
            });

        } catch (Exception exp) {
            // Setup errors are only logged.
            Debug.MethodException(TAG, "mapSnapshotter", exp);
        }
    }

    public void startProcess(final OfflineRegion offlineRegion, boolean onResume) {
    }

    /**
     * Progress is truncated to an int before sending; receivers read it from the Progress extra
     * and the region from the ID extra.
     */
    public final void sendProgressBroadcast(double progress, long id) {
        Intent intent = new Intent("com.fjellsti.android.DownloadMapService.OfflineMap");
        intent.putExtra("Progress", (int) progress);
        intent.putExtra("ID", id);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Builds the observer that statusActive attaches. It follows the same progress and completion
     * rules as DownloadProgressObserver but uses this helper's dao, broadcasts and isDownloading
     * directly, so no fields need setting. Each observer has its own progress value and writer, so
     * regions don't share progress state.
     */
    public final OfflineRegion.OfflineRegionObserver createRegionObserver(final OfflineRegion offlineRegion) {
        return new OfflineRegion.OfflineRegionObserver() {
            public int progress;
            // One writer per region keeps the progress rows in the order they were reported.
            public final ExecutorService writes = Executors.newSingleThreadExecutor();

            @Override
            public void mapboxTileCountLimitExceeded(long limit) {
                Debug.MethodLogInfo(TAG, "mapboxTileCountLimitExceeded", "Mapbox tile count limit exceeded: " + limit);
            }

            @Override
            public void onError(OfflineRegionError error) {
                Debug.MethodLogInfo(TAG, "onError", error.getReason());
                Debug.MethodLogInfo(TAG, "onError", error.getMessage());
            }

            @Override
            public void onStatusChanged(OfflineRegionStatus status) {
                isDownloading = true;
                // Example: 150 of 400 resources is 37.5%, which rounds to 38.
                double percentage = status.getRequiredResourceCount() >= 0 ? (100.0 * status.getCompletedResourceCount() / status.getRequiredResourceCount()) : 0.0;
                int p = (int) Math.round(percentage);
                // Broadcasts and writes happen only when the rounded percentage changes, and
                // values above 100 are stored as 100.
                if (progress != p) {
                    progress = p >= 100 ? 100 : p;
                    sendProgressBroadcast(progress, offlineRegion.getID());
                    writes.execute(() -> dao.updateProgressAndSize(offlineRegion.getID(), progress, status.getCompletedResourceSize()));
                }
                if (status.isComplete()) {
                    // Queued on the same writer as the progress updates, so it runs after every
                    // progress write already queued for this region.
                    writes.execute(() -> dao.updateProgressSizeStatus(offlineRegion.getID(), progress, status.getCompletedResourceSize(), OfflineMapStatus.Completed));
                    isDownloading = false;
                    // While the app is in the background, the unbind broadcast follows one second
                    // later unless any region's status change has set isDownloading again.
                    if (BaseActivity.isAppWentToBg) {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            if (!isDownloading) {
                                Debug.MethodLogInfo(TAG, "Send Broadcast to stop service", "");
                                sendBroadCast(BROADCAST_UnBindService, "");
                            }
                        }, 1000);
                    }
                }
            }
        };
    }
}
