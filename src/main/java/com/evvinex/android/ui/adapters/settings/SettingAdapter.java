/*
 * Supplies a RecyclerView with one row per SettingModel, inflating row_setting through data
 * binding and wrapping each row in a SettingViewHolder. The list and the listener are kept by
 * reference and shared by all rows, so getItemCount reads the list's current size, and each click
 * travels from a holder straight to the single SettingItemListener.
 */
package com.evvinex.android.ui.adapters.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.model.SettingModel;
import com.evvinex.android.databinding.RowSettingBinding;
import com.evvinex.android.ui.adapters.viewholders.SettingViewHolder;
import com.evvinex.android.ui.listeners.SettingItemListener;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingViewHolder> {

    public final String TAG = SettingAdapter.class.getSimpleName();

    public final SettingItemListener listener;
    public final List<SettingModel> settings;
    public final LayoutInflater inflater;

    public SettingAdapter(final Context context, List<SettingModel> settings, SettingItemListener listener) {
        this.listener = listener;
        this.settings = settings;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int pos) {
        // The model is looked up by the holder's adapter position rather than the pos argument,
        // and setting it on the binding lets the row layout render it.
        holder.binding.setSettingModel(settings.get(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_setting, parent, false);
        return new SettingViewHolder(binding, listener);
    }

}
