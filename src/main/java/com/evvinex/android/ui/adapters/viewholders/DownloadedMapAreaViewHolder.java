/*
 * Holds one row of the downloaded offline-map areas list and acts as the binding's click listener,
 * so taps in the row layout arrive here with that row's OfflineMap. Cancel and resume pass the
 * map's region id to offlineMapHelper on the activity's downloadMapService, delete does the same
 * after a confirmation dialog, and view navigates to the downloaded-maps screen. These handlers
 * cast the view's context to MainActivity, so the row must be shown inside that activity.
 */
package com.evvinex.android.ui.adapters.viewholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.databinding.RowDownlaodedMapAreaBinding;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.fragments.FragmentOfflineAreasDirections;
import com.evvinex.android.ui.listeners.OfflineDownloadMapClickListener;

public class DownloadedMapAreaViewHolder extends RecyclerView.ViewHolder implements OfflineDownloadMapClickListener {

    public final RowDownlaodedMapAreaBinding binding;

    public DownloadedMapAreaViewHolder(RowDownlaodedMapAreaBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Registering the holder itself lets the layout's click expressions call the four
        // callbacks below.
        this.binding.setClickListener(this);
    }

    @Override
    public void onCancel(View view, OfflineMap offMap) {
        if (offMap != null) {
            ((MainActivity) view.getContext()).downloadMapService
                    .offlineMapHelper.suspend(offMap.getRegionId());
        }
    }

    @Override
    public void onDelete(View view, OfflineMap offMap) {
        Context context = view.getContext();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(context.getString(R.string.delete_area));
        // The positive button, labelled with the cancel string, only closes the dialog; the delete
        // call runs from the negative button, labelled with the yes string, and only after the
        // user taps it.
        alertDialog
                .setMessage(context.getString(R.string.msg_delete_offline_maps, offMap.getAreaName()))
                .setPositiveButton(context.getString(R.string.cancel), (dialog, which) -> {
                })
                .setNegativeButton(context.getString(R.string.yes), (dialog, which) -> {
                    ((MainActivity) context).downloadMapService
                            .offlineMapHelper.delete(offMap.getRegionId());
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public void onResume(View view, OfflineMap offMap) {
        if (offMap != null) {
            ((MainActivity) view.getContext()).downloadMapService
                    .offlineMapHelper.resume(offMap.getRegionId());
        }
    }

    @Override
    public void onView(View view, OfflineMap offMap) {
        if (offMap != null) {
            // The area's style URL and id travel as arguments of the generated navigation action,
            // so the destination receives both.
            FragmentOfflineAreasDirections.ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps action = FragmentOfflineAreasDirections.actionFragmentOfflineAreasToFragmentOfflineDownloadedMaps();
            action.setStyleUrl(offMap.getStyleUrl());
            action.setSelectedArea(offMap.getId());
            Navigation.findNavController(view).navigate(action);
        }
    }
}
