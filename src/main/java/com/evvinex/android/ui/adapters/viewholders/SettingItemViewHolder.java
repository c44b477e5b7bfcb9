/*
 * Holds one row of a setting's value list and forwards taps on the whole row to
 * SettingItemListener, together with the row position, the list's valueType and the bound model.
 */
package com.evvinex.android.ui.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.databinding.RowSettingItemBinding;
import com.evvinex.android.ui.listeners.SettingItemListener;

public class SettingItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final RowSettingItemBinding binding;
    public final SettingItemListener listener;
    public final int valueType;

    public SettingItemViewHolder(final RowSettingItemBinding binding, SettingItemListener listener, final int valueType) {
        super(binding.getRoot());
        this.binding = binding;
        this.valueType = valueType;
        this.listener = listener;
        binding.getRoot().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap on a row whose checkbox is already checked is ignored, so the listener hears only
        // about unchecked items.
        if (!binding.chkLanguage.isChecked()) {
            listener.onItemValueClicked(getAdapterPosition(), valueType, binding.getSettingItemModel());
        }
    }
}
