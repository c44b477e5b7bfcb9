/*
 * Lists zoom quality choices and reports a tapped row's position to the ItemClick listener. Each
 * row shows a label and a zoom level taken from two parallel arrays at the same index. The labels
 * array sets the row count, so zoomLevels needs at least as many entries, and a shorter one makes
 * binding throw, which is caught and logged.
 */
package com.evvinex.android.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.ui.listeners.ItemClick;

public class ZoomQualityAdapter extends RecyclerView.Adapter<ZoomQualityAdapter.ViewHolder> {
    public final String tag = ZoomQualityAdapter.class.getSimpleName();

    public final String[] labels;
    public final Integer[] zoomLevels;
    public final ItemClick itemClickListener;

    public ZoomQualityAdapter(Context context, String[] labels, Integer[] zoomLevels, ItemClick itemClickListener) {
        this.labels = labels;
        this.itemClickListener = itemClickListener;
        this.zoomLevels = zoomLevels;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            holder.nameView.setText(labels[holder.getAdapterPosition()]);
            // %d formats the Integer in the default locale, and a null entry prints "null".
            holder.zoomLevelView.setText(String.format("%d", zoomLevels[holder.getAdapterPosition()]));
        } catch (Exception e) {
            Debug.MethodException(tag, "onBindViewHolder", e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_zoom_quality, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView zoomLevelView;

        public ViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.txtName);
            zoomLevelView = view.findViewById(R.id.txtZoomLevel);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, and the listener receives it unchanged.
            itemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
