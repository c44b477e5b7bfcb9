/*
 * Shows a list of map style rows, each bound through data binding to one MapStyleModel from the
 * caller's list, and labels each row with a source name chosen by its index. onCreateViewHolder
 * inflates the row layout with DataBindingUtil and wraps it in a MapStyleViewHolder, and
 * onBindViewHolder sets the model and the label. Any exception during binding is logged instead of
 * thrown.
 */
package com.evvinex.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.model.MapStyleModel;
import com.evvinex.android.databinding.RowMapStyleBinding;
import com.evvinex.android.ui.adapters.viewholders.MapStyleViewHolder;

import java.util.ArrayList;

public class MapStyleAdapter extends RecyclerView.Adapter<MapStyleViewHolder> {

    public final String TAG = MapStyleAdapter.class.getSimpleName();
    /**
     * Kept as the constructor received it, and getItemCount reads its size, so it must not be
     * null.
     */
    public ArrayList<MapStyleModel> styleModels;
    public Context context;

    public MapStyleAdapter(Context context, ArrayList<MapStyleModel> styleModels) {
        this.context = context;
        this.styleModels = styleModels;
    }

    @Override
    public int getItemCount() {
        return styleModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MapStyleViewHolder holder, int position) {
        try {
            holder.binding.setMapStyleModel(styleModels.get(holder.getAdapterPosition()));

            // The label depends on row index, not on the model. Positions 1 to 3 show the
            // kartverket string and 4 the fjellsti string. Position 0 and any index from 5 up fall
            // to mapbox, so reordering the list changes which label each model gets.
            switch (holder.getAdapterPosition()) {
                case 1:
                case 2:
                case 3:
                    holder.binding.txtMapOf.setText(context.getString(R.string.kartverket));
                    break;
                case 4:
                    holder.binding.txtMapOf.setText(context.getString(R.string.fjellsti));
                    break;
                default:
                    holder.binding.txtMapOf.setText(context.getString(R.string.mapbox));
            }
        } catch (Exception e) {
            Debug.MethodException(TAG, "onBindViewHolder", e);
        }
    }

    @NonNull
    @Override
    public MapStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMapStyleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.row_map_style,
                parent,
                false
        );
        return new MapStyleViewHolder(binding);
    }
}
