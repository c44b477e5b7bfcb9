/*
 * Shows downloaded offline map areas, one row per OfflineMap, each bound to a
 * DownloadedAreaViewModel built with a shared row height. The list starts null, and the adapter
 * shows nothing until setData is called. The first setData call adopts the given list. Later calls
 * diff old against new by id and content and dispatch only the changes. Every position uses the
 * same view type and holder class.
 */
package com.evvinex.android.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.common.view_model.DownloadedAreaViewModel;
import com.evvinex.android.databinding.RowDownlaodedMapAreaBinding;
import com.evvinex.android.db.offlinemap.OfflineMap;
import com.evvinex.android.ui.adapters.viewholders.DownloadedMapAreaViewHolder;

import java.util.List;

public class OfflineMapsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String TAG = OfflineMapsAdapter.class.getSimpleName();

    public LayoutInflater inflater;
    public int itemHeight;
    public List<OfflineMap> offlineMaps;

    public OfflineMapsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // 30% of screen height, for example 576 px on a 1920 px tall screen.
        itemHeight = Utility.getScreenHeight() * 30 / 100;
    }

    public List<OfflineMap> getData() {
        return offlineMaps;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        if (offlineMaps != null && offlineMaps.size() > 0) {
            return offlineMaps.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @SuppressLint({"StringFormatMatches", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof DownloadedMapAreaViewHolder) {
                DownloadedMapAreaViewHolder areaHolder = (DownloadedMapAreaViewHolder) holder;
                OfflineMap offlineMap = offlineMaps.get(holder.getAdapterPosition());
                areaHolder.binding.setDownloadedAreaViewModel(new DownloadedAreaViewModel(offlineMap, itemHeight));
            }
        } catch (Exception e) {
            Debug.MethodException(TAG, "onBindViewHolder", e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowDownlaodedMapAreaBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_downlaoded_map_area, parent, false);
        return new DownloadedMapAreaViewHolder(binding);
    }

    public void setData(List<OfflineMap> offlineMaps) {
        if (this.offlineMaps != null) {
            // The diff must run before clear(), because the callback holds the same list object as
            // this.offlineMaps.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                    new PostDiffCallback(this.offlineMaps, offlineMaps));
            // Contents are copied into the existing list so holders of getData's result see the
            // update. The argument must be a different list object, or clear() would empty it
            // before addAll.
            this.offlineMaps.clear();
            this.offlineMaps.addAll(offlineMaps);
            diffResult.dispatchUpdatesTo(this);
        } else {
            // The first call keeps the caller's list itself and dispatches no change notification.
            this.offlineMaps = offlineMaps;
        }
    }

    public class PostDiffCallback extends DiffUtil.Callback {

        public final List<OfflineMap> oldList;
        public final List<OfflineMap> newList;

        public PostDiffCallback(List<OfflineMap> oldMaps, List<OfflineMap> newMaps) {
            this.oldList = oldMaps;
            this.newList = newMaps;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are the same item when their ids are equal, so getId must not return null here.
            return oldList.get(oldItemPosition).getId().equals(newList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Content equality is whatever OfflineMap.equals defines.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
