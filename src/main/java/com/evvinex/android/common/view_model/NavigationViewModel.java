/*
 * Shares a route and its progress between a publisher and observers through two LiveData holders
 * created lazily. Each getter builds its holder on the first call and returns that same instance
 * afterwards, so every party should go through the getters; the public fields stay null until a
 * getter has run.
 */
package com.evvinex.android.common.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvinex.android.common.helper.Debug;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

public class NavigationViewModel extends ViewModel {
    public MutableLiveData<RouteProgress> liveDataProgress;
    public MutableLiveData<DirectionsRoute> liveDataRoute;


    @Override
    public void onCleared() {
        // Only logs here, and nothing is released when the view model is cleared.
        Debug.MethodLogInfo("NavigationViewModel", "onCleared", "Cleared");
    }

    public MutableLiveData<RouteProgress> getLiveDataProgress() {
        if (liveDataProgress == null)
            liveDataProgress = new MutableLiveData<>();
        return liveDataProgress;
    }

    public MutableLiveData<DirectionsRoute> getLiveDataRoute() {
        if (liveDataRoute == null)
            liveDataRoute = new MutableLiveData<>();
        return liveDataRoute;
    }

}
