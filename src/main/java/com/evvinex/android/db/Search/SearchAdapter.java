/*
 * Shows paged places in a RecyclerView, with one SearchViewHolder per row and each row's distance
 * measured from the stored point. The paging library diffs lists through diffCallback: it matches
 * rows by ID and treats them as unchanged while their ETag is equal. Stable ids come from the same
 * ID.
 */
package com.evvinex.android.db.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.ui.listeners.PlaceListener;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Objects;

public class SearchAdapter extends PagedListAdapter<Place, RecyclerView.ViewHolder> {

    public final PlaceListener listener;

    /**
     * Two places with an equal ETag count as unchanged even if their other fields differ, so their
     * rows are not rebound.
     */
    public static DiffUtil.ItemCallback<Place> diffCallback = new DiffUtil.ItemCallback<Place>() {
        @Override
        public boolean areItemsTheSame(@NonNull Place oldItem, @NonNull Place newItem) {
            return Objects.equals(oldItem.ID, newItem.ID);
        }
        @Override
        public boolean areContentsTheSame(@NonNull Place oldItem, @NonNull Place newItem) {
            return Objects.equals(oldItem.ETag, newItem.ETag);
        }
    };//diffCallback

    /**
     * Null until setLatLng runs; while it is null, each row shows an empty distance.
     */
    public LatLng latLng;

    public SearchAdapter(Context context, PlaceListener listener) {
        super(diffCallback);
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The Long ID is unboxed here, so a place with a null ID throws NullPointerException.
        return getItem(position).ID;//stable id
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            Place place = getItem(position);
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            searchViewHolder.bind(place, latLng);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_places, parent, false);
        return new SearchViewHolder(row, listener);
    }

    /**
     * Does not notify the adapter, so rows that are already bound keep their old distance until
     * they are bound again.
     */
    public void setLatLng(double lat, double lng) {
        latLng = new LatLng(lat, lng);
    }
}//SearchAdapter
