/*
 * Holds one row of the map style list. Tapping a row that is not checked stores that style's URL
 * and the row position in preferences, and every tap then performs a back press on the activity.
 */
package com.evvinex.android.ui.adapters.viewholders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.databinding.RowMapStyleBinding;

public class MapStyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final RowMapStyleBinding binding;

    public MapStyleViewHolder(final RowMapStyleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.getRoot().setOnClickListener(this);

        // The preview image is made 20 percent of the screen width tall, e.g. 216 px on a 1080 px
        // wide screen.
        int styleHeight = (Utility.getScreenWidth() * 20) / 100;
        this.binding.imgStyle.getLayoutParams().height = styleHeight;
    }

    @Override
    public void onClick(View view) {
        // A checked row skips both preference writes, but the back press below still runs.
        if (!binding.chkStyle.isChecked()) {
            PreferenceData.putString(PreferenceData.PREF_MAP_STYLE, FjellstiMethods.styleUrl(binding.getMapStyleModel().getName(), view.getContext(), true));
            PreferenceData.putInteger(view.getContext(), PreferenceData.PREF_MAP_STYLE_POS, getAdapterPosition());
        }
        ((Activity) view.getContext()).onBackPressed();
    }

}
