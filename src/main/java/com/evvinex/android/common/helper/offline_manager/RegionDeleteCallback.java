/*
 * Removes a region from the helper's in-memory list once Mapbox reports it deleted. Deletion
 * errors are ignored and leave the region listed.
 */
package com.evvinex.android.common.helper.offline_manager;

import com.mapbox.mapboxsdk.offline.OfflineRegion;

public class RegionDeleteCallback implements OfflineRegion.OfflineRegionDeleteCallback {
    public final OfflineRegion region;
    public final OfflineMapHelper helper;

    public RegionDeleteCallback(OfflineMapHelper offlineMapHelper, OfflineRegion region) {
        this.helper = offlineMapHelper;
        this.region = region;
    }

    @Override
    public void onDelete() {
        if (helper.regions.size() > 0) {
            helper.regions.remove(region);
        }
    }

    @Override
    public void onError(String error) {

    }
}
