/*
 * Feeds a RecyclerView of SettingItemModel rows from row_setting_item, creating a
 * SettingItemViewHolder for each. The valueType given at construction goes unchanged to every
 * holder, and each holder reports it with every click to the shared SettingItemListener, so the
 * listener receives the type alongside the tapped item.
 */
package com.evvinex.android.ui.adapters.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.model.SettingItemModel;
import com.evvinex.android.databinding.RowSettingItemBinding;
import com.evvinex.android.ui.adapters.viewholders.SettingItemViewHolder;
import com.evvinex.android.ui.listeners.SettingItemListener;

import java.util.List;

public class SettingItemAdapter extends RecyclerView.Adapter<SettingItemViewHolder> {

    public final String TAG = SettingItemAdapter.class.getSimpleName();

    public final int valueType;
    public LayoutInflater inflater;
    public SettingItemListener listener;
    public final List<SettingItemModel> items;

    public SettingItemAdapter(final Context context, List<SettingItemModel> items, SettingItemListener listener, final int valueType) {
        this.listener = listener;
        this.items = items;
        this.valueType = valueType;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SettingItemViewHolder holder, int pos) {
        try {
            // The item is chosen by the holder's adapter position; any exception while binding is
            // logged through Debug instead of propagating, which leaves that row without the new
            // model.
            holder.binding.setSettingItemModel(items.get(holder.getAdapterPosition()));
        } catch (Exception e) {
            Debug.MethodException(TAG, "onBindViewHolder", e);
        }

    }

    @NonNull
    @Override
    public SettingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowSettingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_setting_item, parent, false);
        // Each new holder gets the same listener and valueType that this adapter holds.
        return new SettingItemViewHolder(binding, listener, valueType);
    }

}
