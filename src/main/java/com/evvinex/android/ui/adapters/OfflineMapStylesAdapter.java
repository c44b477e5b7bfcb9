/*
 * Lists offline map styles as fixed-size cards, each with a preview image, a name and a count of
 * downloaded maps, and keeps one style selected. The constructor reads names and images from
 * resource arrays and flags the position whose style URL equals the style passed in. Binding
 * queries the database for each row's count on a single background thread and posts the result
 * back to the activity's UI thread. A click reports the name and position to the listener, moves
 * the selection flag and redraws every row.
 */
package com.evvinex.android.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.EvviNexApplication;
import com.evvinex.android.R;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.listeners.SelectOption;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OfflineMapStylesAdapter extends RecyclerView.Adapter<OfflineMapStylesAdapter.ViewHolder> {
    public final String TAG = OfflineMapStylesAdapter.class.getSimpleName();

    public final SelectOption selectListener;
    public Context context;
    public LayoutInflater inflater;
    public List<String> styleNames;
    /**
     * Read by adapter position, so its entries must line up with styleNames.
     */
    public final TypedArray styleImages;

    /**
     * One entry per style name, true for the selected style. Its size is the item count.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Stays -1 until a style matches in the constructor or a row is clicked.
     */
    public int selectedPosition = -1;
    public String selectedStyle;
    public final int itemWidth;
    public final int itemHeight;

    public final ExecutorService executor;

    public OfflineMapStylesAdapter(Context context, SelectOption selectListener, String selectedStyle) {
        this.context = context;
        this.selectedStyle = selectedStyle;
        this.selectListener = selectListener;
        inflater = LayoutInflater.from(context);
        // Cards take 30% of screen width and 18% of screen height. For example, a 1080 by 1920
        // screen gives 324 by 345 px, since the integer division drops 345.6 to 345.
        itemWidth = Utility.getScreenWidth() * 30 / 100;
        itemHeight = Utility.getScreenHeight() * 18 / 100;
        styleNames = Arrays.asList(context.getResources().getStringArray(R.array.mapbox_style_offline));
        styleImages = context.getResources().obtainTypedArray(R.array.mapboxstyle_images);
        Debug.d("OfflineMapStylesAdapter", "stringList =>" + styleNames.size() + "selectedStyle => " + selectedStyle);
        for (int i = 0; i < styleNames.size(); i++) {
            // Compares full style URLs rather than names, so selectedStyle must be non-null and in
            // the form styleUrl builds. If several names match, all are flagged true and
            // selectedPosition keeps the last one.
            if (selectedStyle.equals(FjellstiMethods.styleUrl(styleNames.get(i), context, false))) {
                selectedPositions.append(i, true);
                selectedPosition = i;
            } else {
                selectedPositions.append(i, false);
            }
        }
        // One thread runs the count queries off the UI thread, in the order rows are bound.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Ellipsize given string by adding about 3 dots
     *
     * @param textView - textview containing text to be ellipsized
     * @param value    - value from which the three dots will appear
     */
    public void doEllipsize(final TextView textView, final String value) {
        ViewTreeObserver textViewTreeObserver = textView.getViewTreeObserver();
        textViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it acts on a single layout pass only.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // When the text wraps past one line, every occurrence of value is replaced by its
                // first two characters followed by the dots string. For example, "Abcdef" becomes
                // "Ab" plus the dots. value needs at least two characters or substring throws.
                if (textView.getLineCount() > 1) {
                    String ellipsizedText = textView.getText().toString().replace(
                            value,
                            value.substring(0, 2) + context.getString(R.string.three_dots_at_the_end_of_strings));
                    textView.setText(ellipsizedText);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Equals styleNames.size() because the constructor appends one flag per name.
        return selectedPositions.size();
    }

    public int getSelectedPos() {
        return selectedPosition;
    }

    public void setTextName(TextView textView, long value) {
        textView.setText(String.valueOf(value));
        textView.setTag(value);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Fetch offlineMap count for this position; a holder bound to another row by then keeps its own
            executor.execute(() -> {
                // Runs on the executor thread using the position captured at bind time, so the
                // query matches the row that was bound.
                long downloadedMapCount = EvviNexApplication.getDB().offlineMapDao().getDonwloadedMapCount(FjellstiMethods.styleUrl(styleNames.get(position), context, false));
                ((MainActivity) context).runOnUiThread(() -> { if (holder.getAdapterPosition() == position) setTextName(holder.areaView, downloadedMapCount); });
            });
            holder.nameView.setText(styleNames.get(holder.getAdapterPosition()) + ": ");
            // The norway string is tested first, so a name containing both it and the world string
            // is shortened only at norway.
            if (styleNames.get(holder.getAdapterPosition()).contains(context.getString(R.string.norway))) {
                doEllipsize(holder.nameView, context.getString(R.string.norway));
            } else if (styleNames.get(holder.getAdapterPosition()).contains(context.getString(R.string.world))) {
                doEllipsize(holder.nameView, context.getString(R.string.world));
            }
            holder.styleImage.setImageResource(styleImages.getResourceId(position, -1));
            // Binding also moves selectedPosition to whichever row carries the true flag.
            if (selectedPositions.get(holder.getAdapterPosition())) {
                holder.selectionIcon.setActivated(true);
                selectedPosition = holder.getAdapterPosition();
            } else {
                holder.selectionIcon.setActivated(false);
            }
        } catch (Exception e) {
            Debug.MethodException(TAG, "onBindViewHolder", e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_offline_map_style, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView selectionIcon;
        public TextView nameView;
        public TextView areaView;
        public ImageView styleImage;

        public ViewHolder(View itemView) {
            super(itemView);

            selectionIcon = itemView.findViewById(R.id.imgIsSelected);
            nameView = itemView.findViewById(R.id.txtName);
            areaView = itemView.findViewById(R.id.txtTotalArea);
            // The layout params exist because the row was inflated against the parent without
            // attaching. Overriding them gives every card the size computed in the constructor.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            itemView.setLayoutParams(layoutParams);
            itemView.setOnClickListener(this);
            styleImage = itemView.findViewById(R.id.imgStyle);
        }

        @Override
        public void onClick(View view) {
            // The listener is told before the selection flags change.
            selectListener.selectOption(styleNames.get(getAdapterPosition()), getAdapterPosition());
            // No previous selection means there is nothing to clear
            if (selectedPosition >= 0) {
                // append on an existing key overwrites that flag.
                selectedPositions.append(selectedPosition, false);
            }
            selectedPositions.append(getAdapterPosition(), true);
            // Rebinds every row so both the old and the new selection icons update.
            notifyDataSetChanged();
            selectedPosition = getAdapterPosition();
        }
    }
}
