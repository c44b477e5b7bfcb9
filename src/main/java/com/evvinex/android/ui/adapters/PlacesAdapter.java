/*
 * Lists places with their name, type and location details and, when a current position is known,
 * their distance from it. An empty list shows a single message row instead, but only if a
 * non-empty message is set. getItemCount and getItemViewType both switch on whether the list is
 * empty, and onCreateViewHolder picks the place row or the empty row by view type. Callers fill
 * places through getData's list and set the location and message with the setters. Tapping a row
 * hides the keyboard and plays a click animation, while tapping the car icon only hides the
 * keyboard.
 */
package com.evvinex.android.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.Debug;
import com.evvinex.android.common.utils.Utility;
import com.evvinex.android.db.places.Place;
import com.evvinex.android.ui.listeners.PlaceListener;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class of RV to display Places
 */
public class PlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compares places by name and by content
     */
    private static final DiffUtil.ItemCallback<Place> DIFF_CALLBACK = new DiffUtil.ItemCallback<Place>() {
        @Override
        public boolean areItemsTheSame(Place firstItem, Place secondItem) {
            // Places with equal names count as the same item, even if other fields differ.
            return firstItem.getName().equals(secondItem.getName());
        }

        @Override
        public boolean areContentsTheSame(Place firstItem, Place secondItem) {
            return firstItem.equals(secondItem);
        }
    };
    public final String TAG = PlacesAdapter.class.getSimpleName();
    public List<Place> places;
    /**
     * An empty string means no row at all is shown when there are no places.
     */
    public String emptyMessage;
    /**
     * When null, distance text is cleared on bind.
     */
    public LatLng currentLatLng;

    /**
     * Constructor with initialization of places and message
     */
    public PlacesAdapter(PlaceListener placeListener) {
        // Starts with an empty list, an empty message and no location, so the adapter reports zero
        // rows until it is given data.
        this.places = new ArrayList<>();
        emptyMessage = "";
        this.currentLatLng = null;
    }

    /**
     * This method will return list of places
     */
    public List<Place> getData() {
        return places;
    }

    /**
     * This method will return number of items to load in RV
     */
    @Override
    public int getItemCount() {
        if (places.size() == 0) {
            // For example, no places with the message "No results" gives 1 row, and no places with
            // "" gives 0.
            return emptyMessage.length() > 0 ? 1 : 0;
        } else {
            return places.size();
        }
    }

    /**
     * This method will return type of row to load | Item found or empty row
     */
    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position.
        if (places.size() == 0) {
            return AppConstant.ViewType.No_Content;
        } else {
            return AppConstant.ViewType.Content;
        }
    }

    @SuppressLint({"StringFormatMatches", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof ViewHolderPlace) {
                ViewHolderPlace viewHolderPlace = (ViewHolderPlace) holder;
                Place place = places.get(holder.getAdapterPosition());
                // Set name for place
                viewHolderPlace.nameView.setText(place.getName());
                // For example, type "Lake", municipality "A" and county "B" produce "Lake - A, B".
                viewHolderPlace.detailsView.setText(
                        String.format("%s - %s, %s", place.getType(), place.getMunicipality(), place.getCounty())
                );
                // Set distance from current location in textview
                if (currentLatLng != null) {
                    // Coordinates are narrowed to float before building the LatLng, so the
                    // distance uses rounded positions.
                    LatLng latLng = new LatLng(place.getLat().floatValue(), place.getLng().floatValue());
                    // The double distance is cast to float for getDistanceFormatted. Its text is
                    // followed by the arial string.
                    float distance = (float) currentLatLng.distanceTo(latLng);
                    viewHolderPlace.distanceView.setText(
                            String.format(
                                    "%s %s",
                                    FjellstiMethods.getDistanceFormatted(holder.itemView.getContext(), distance),
                                    holder.itemView.getContext().getString(R.string.arial)
                            ));
                } else {
                    viewHolderPlace.distanceView.setText("");
                }
            } else if (holder instanceof EmptyViewHolder) {
                ((EmptyViewHolder) holder).messageView.setText(emptyMessage);
            }
        } catch (Exception e) {
            Debug.MethodException(TAG, "onBindViewHolder", e);
            // Logs the list and the bind position so index errors can be traced.
            Debug.MethodLogInfo(TAG, "onBindViewHolder temp", places + "  ***  " + position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than Content gets the empty-message row.
        if (viewType != AppConstant.ViewType.Content) {
            // The message is given at creation and set again on bind, so a reused empty row shows
            // the current message.
            return new EmptyViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_empty_view, parent, false),
                    emptyMessage);
        } else {
            return new ViewHolderPlace(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_places, parent, false)
            );
        }
    }

    public void setCurrentLatLng(LatLng currentLatLng) {
        // Does not notify the adapter. Rows show the new distance only after they are rebound.
        this.currentLatLng = currentLatLng;
    }

    public void setEmptyMessage(String emptyMessage) {
        // Does not notify the adapter. The empty row's visibility changes only after a refresh.
        this.emptyMessage = emptyMessage;
    }

    /**
     * Custom ViewHolder class for place row
     */
    public class ViewHolderPlace extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView detailsView;
        public TextView distanceView;

        public ViewHolderPlace(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txtPlace);
            detailsView = itemView.findViewById(R.id.txtPlaceDetails);
            distanceView = itemView.findViewById(R.id.txtDistance);

            ImageView carView = itemView.findViewById(R.id.imgCar);
            // The car icon and the whole row share this onClick, which tells them apart by view
            // id.
            carView.setOnClickListener(ViewHolderPlace.this);
            itemView.setOnClickListener(ViewHolderPlace.this);
        }

        @Override
        public void onClick(View view) {
            try {
                Utility.hideKeyboard(view);
                switch (view.getId()) {
                    case R.id.imgCar:
                        break;
                    default:
                        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.view_click));
                }
            } catch (Exception e) {
                Debug.MethodException(TAG, "onClick", e);
            }
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;

        public EmptyViewHolder(View itemView, String message) {
            super(itemView);

            // Null checking
            if (message != null) {
                messageView = itemView.findViewById(R.id.txtEmpty);
                messageView.setText(message);
            }
        }
    }
}
