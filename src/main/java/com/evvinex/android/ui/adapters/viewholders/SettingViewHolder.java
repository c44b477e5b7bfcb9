/*
 * Holds one row of the settings list. Only a tap on the title value text reaches
 * SettingItemListener.onItemClicked, with the row's adapter position and its bound SettingModel;
 * the rest of the row has no click handler here.
 */
package com.evvinex.android.ui.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.databinding.RowSettingBinding;
import com.evvinex.android.ui.listeners.SettingItemListener;

public class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final RowSettingBinding binding;
    public final SettingItemListener listener;

    public SettingViewHolder(final RowSettingBinding binding, SettingItemListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        binding.txtTitleValue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        listener.onItemClicked(getAdapterPosition(), binding.getSettingModel());
    }

}
