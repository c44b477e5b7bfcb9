/*
 * Shows the user's downloaded offline map areas, or an empty-state layout when there are none, and
 * opens area selection from the add button. onCreate reports the screen to analytics, and onStart
 * asks the host activity to start the download service. onViewCreated finds the views, observes
 * the offline-area list from a ViewModel scoped to the activity, and passes each list to the
 * adapter, then to updateMargins to switch between list and empty state. Also in onViewCreated, a
 * one-shot background task fetches the areas whose preview images failed, matches them to Mapbox
 * offline regions by region id, and has the download service's helper retake each snapshot on the
 * UI thread. The view fields filled in onViewCreated are then shared with the click listener and
 * updateMargins.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.async.GoogleAnalytics;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.common.view_model.OfflineMapViewModel;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.evvinex.android.ui.adapters.OfflineMapsAdapter;
import com.evvinex.android.ui.base.BaseFragment;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FragmentOfflineAreas extends BaseFragment {
    public ImageView arrowImage, addAreaImage;
    public RecyclerView downloadedMapsList;
    public OfflineMapsAdapter adapter;
    public OfflineMapViewModel viewModel;
    public TextView messageText;
    public Group emptyGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not kept; only what its constructor does with the OfflineAreas constant
        // matters here.
        new GoogleAnalytics(GoogleAnalytics.AnalyticsConstants.OfflineAreas);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_areas, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes started, so the service start is requested
        // on every return to this screen, not only the first.
        hostActivity.startDownloadService();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so it outlives this fragment's view and is
        // shared with other fragments of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(OfflineMapViewModel.class);
        arrowImage = view.findViewById(R.id.imgArrow);
        addAreaImage = view.findViewById(R.id.imgAddOfflineArea);
        // clickListener is a field set when the fragment is constructed, so it is already non-null
        // here even though it is declared below.
        addAreaImage.setOnClickListener(clickListener);
        messageText = view.findViewById(R.id.txtMessage);
        downloadedMapsList = view.findViewById(R.id.rvDownloadedMaps);
        emptyGroup = view.findViewById(R.id.grpEmpty);
        LiveData<List<OfflineMap>> liveDataList = viewModel.getAllOfflineAreasWithLiveData();
        // The adapter must exist before the observer is registered and before updateMargins, since
        // both read it.
        adapter = new OfflineMapsAdapter(hostActivity);
        // The observer is tied to the fragment's lifecycle, with this as owner, so LiveData
        // delivers the latest list once the fragment is started and on each later change.
        liveDataList.observe(this, list -> {
            // The data is stored first because updateMargins decides between empty and list state
            // from adapter.getData().
            adapter.setData(list);
            if (adapter != null) {
                updateMargins();
                adapter.notifyDataSetChanged();
            }
        });
        downloadedMapsList.setAdapter(adapter);
        // This runs before LiveData delivers any list, so the layout reflects what the adapter
        // holds at construction until the observer fires.
        updateMargins();
        // Retake the map snapshots of offline areas whose preview images failed
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The database query runs on this single background thread, off the main thread.
        executor.execute(() -> {
            List<OfflineMap> offlineMapList = viewModel.getOfflineMapWithFailedImages();
            if (offlineMapList != null && offlineMapList.size() != 0) {
                OfflineManager offlineManager = OfflineManager.getInstance(hostActivity);
                offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
                    @Override
                    public void onList(OfflineRegion[] offlineRegions) {
                        if (offlineRegions != null) {
                            for (OfflineMap map : offlineMapList) {
                                for (OfflineRegion region : offlineRegions) {
                                    // The inner loop stops at the first region with a matching id,
                                    // so each failed map triggers at most one snapshot.
                                    if (map.getRegionId() == region.getID()) {
                                        hostActivity.runOnUiThread(() -> {
                                            // The snapshot call touches views and services, so it
                                            // is posted to the UI thread. getId() is boxed, and
                                            // intValue() narrows it to the int the helper takes.
                                            hostActivity.downloadMapService.offlineMapHelper.takeSnapOfMap(region.getDefinition().getBounds(), map.getId().intValue(), map.getStyleUrl());
                                        });
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Errors are dropped: no retry and no message, so the retake is attempted
                    // again only the next time the view is created.
                    @Override
                    public void onError(String error) {
                    }
                });
            }
        });
        // shutdown lets the task already submitted finish but accepts no new ones, so the thread
        // ends once the task completes.
        executor.shutdown();
    }
    /**
     * Only the two listed view ids do anything. Any other id falls through the switch unhandled.
     */
    public View.OnClickListener clickListener = v -> {
        int id = v.getId();
        switch (id) {
            case R.id.imgLeftIcon: {
                hostActivity.hideKeyboard(getActivity());
                hostActivity.onBackPressed();
                break;
            }
            case R.id.imgAddOfflineArea: {
                Navigation.findNavController(v).navigate(FragmentOfflineAreasDirections.actionFragmentOfflineAreasToFragmentChooseArea());
                break;
            }
        }
    };

    /**
     * Switches between the empty state and the list, then sets bottom margins as a share of screen
     * height: 4% when empty and 2% otherwise. The add button gets twice that share, while the
     * message text and arrow get half of it. For example, at screen height 2000 the empty state
     * gives add 160, text 40 and arrow 40; the list state gives add 80, text 20 and arrow 20.
     */
    public final void updateMargins() {
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            emptyGroup.setVisibility(View.VISIBLE);
            downloadedMapsList.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) messageText.getLayoutParams();
            ConstraintLayout.LayoutParams addAreaParams = (ConstraintLayout.LayoutParams) addAreaImage.getLayoutParams();
            // The multiplication runs before the integer division, so a height of 1999 gives 7996
            // / 100 = 79.
            int bottomMargin = Utility.getScreenHeight() * 4 / 100;
            addAreaParams.bottomMargin = 2 * bottomMargin;
            textParams.bottomMargin = bottomMargin / 2;
            ConstraintLayout.LayoutParams arrowParams = (ConstraintLayout.LayoutParams) arrowImage.getLayoutParams();
            arrowParams.bottomMargin = textParams.bottomMargin;
            // The modified params are set back on each view so that a new layout pass uses them.
            arrowImage.setLayoutParams(arrowParams);
            addAreaImage.setLayoutParams(addAreaParams);
            messageText.setLayoutParams(textParams);
        } else {
            // INVISIBLE, unlike GONE, keeps the empty-state views in the layout, so their
            // constraints still hold while the list is shown.
            emptyGroup.setVisibility(View.INVISIBLE);
            downloadedMapsList.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) messageText.getLayoutParams();
            ConstraintLayout.LayoutParams addAreaParams = (ConstraintLayout.LayoutParams) addAreaImage.getLayoutParams();
            int bottomMargin = Utility.getScreenHeight() * 2 / 100;
            addAreaParams.bottomMargin = 2 * bottomMargin;
            textParams.bottomMargin = bottomMargin / 2;
            ConstraintLayout.LayoutParams arrowParams = (ConstraintLayout.LayoutParams) arrowImage.getLayoutParams();
            arrowParams.bottomMargin = textParams.bottomMargin;
            arrowImage.setLayoutParams(arrowParams);
            addAreaImage.setLayoutParams(addAreaParams);
            messageText.setLayoutParams(textParams);
        }
    }
}
