package com.evvinex.android.ui.listeners;

import com.evvinex.android.db.Search.Place;

/**
 * Clicks on a search result row: the car icon routes to the place, the row selects it.
 */
public interface PlaceListener {
    void onRouting(int position, Place place);

    void onSelectPlace(int position, String name, String details, Place place);
}
