/*
 * Binds one place to a search result row. The row shows the name, a "type - municipality, county"
 * line, and a distance from the given point. Taps on the row and on its car icon go to the
 * PlaceListener.
 */
package com.evvinex.android.db.Search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.ui.listeners.PlaceListener;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    public final PlaceListener listener;
    public TextView nameView;
    public TextView detailsView;
    public TextView distanceView;

    public SearchViewHolder(View itemView, PlaceListener listener) {
        super(itemView);
        this.listener = listener;
        nameView = this.itemView.findViewById(R.id.txtPlace);
        detailsView = this.itemView.findViewById(R.id.txtPlaceDetails);
        distanceView = this.itemView.findViewById(R.id.txtDistance);
    }

    public void bind(final Place place, LatLng myPoint) {
        nameView.setText(place.Name);

        // For example, type Lake, municipality A and county B give "Lake - A, B"; a null field
        // prints as null.
        detailsView.setText(String.format("%s - %s, %s", place.Type, place.Municipality, place.County));

        // Listeners are set on every bind and read the adapter position at tap time, so a row
        // reused for another place reports its current position.
        itemView.findViewById(R.id.imgCar).setOnClickListener(view -> listener.onRouting(getAdapterPosition(), place));
        itemView.setOnClickListener(view -> listener.onSelectPlace(getAdapterPosition(), nameView.getText().toString(), detailsView.getText().toString(), place));

        if (myPoint != null) {
            LatLng latLng = new LatLng(place.Lat, place.Lng);//y,x
            float distance = (float) myPoint.distanceTo(latLng);
            // The formatted distance is followed by the R.string.arial text.
            distanceView.setText(String.format("%s %s", FjellstiMethods.getDistanceFormatted(itemView.getContext(), distance), itemView.getContext().getString(R.string.arial)));
        } else {
            // Cleared so that a reused row does not keep an earlier place's distance.
            distanceView.setText("");
        }
    }//bind

}// SearchViewHolder
