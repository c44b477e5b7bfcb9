/*
 * Gives screens access to the offline map table through the DAO it takes from the application
 * database when constructed. Inserts are wrapped in a deferred Single. Reads return either a
 * LiveData that follows the table or a plain list fetched on the calling thread.
 */
package com.evvinex.android.common.view_model;

import androidx.lifecycle.LiveData;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.evvinex.android.db.offlinemap.OfflineMapDao;

import io.reactivex.Single;

import java.util.List;

/**
 * View model for fetching offline maps
 */
public class OfflineMapViewModel extends BaseViewModel {

    public OfflineMapDao offlineMapDao;

    public OfflineMapViewModel() {
        offlineMapDao = EvviNexApplication.getDB().offlineMapDao();
    }

    public Single<Long> insert(OfflineMap offlineMap) {
        // fromCallable defers the DAO call until subscription, so nothing is written unless
        // someone subscribes; the Long emitted is whatever insertOrUpdate returns, and a thrown
        // exception reaches onError.
        return Single.fromCallable(() -> offlineMapDao.insertOrUpdate(offlineMap));
    }

    public LiveData<List<OfflineMap>> getAllOfflineAreasWithLiveData() {
        return offlineMapDao.getAllOfflineAreasWithLiveData();
    }

    /**
     * Runs the query on the calling thread and blocks until the list is ready.
     */
    public List<OfflineMap> getOfflineMapWithFailedImages() {
        return offlineMapDao.getOfflineMapWithFailedImages();
    }

    /**
     * Same blocking behaviour, filtered by the style string, which is passed to the DAO unchanged.
     */
    public List<OfflineMap> getAllOfflineAreas(String mapStyle){
        return offlineMapDao.getAllOfflineAreas(mapStyle);
    }

}
