/*
 * Drives the layers button on the home map to the map-layers list and checks that the list offers
 * seven styles, with the map's current style ticked at row 0. It then picks row 1 and checks that
 * the choice is stored as both a style URL and a list position. Finally it checks that navigation
 * returns home and that the new home map loads that style with its attribution text and zoom
 * ceiling.
 */
package com.evvinex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.AppHost;
import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.app_data.FjellstiMethods;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.ui.activities.MainActivity;
import com.evvinex.android.ui.adapters.viewholders.MapStyleViewHolder;
import com.evvinex.android.ui.fragments.FragmentHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Map layers: the layers button lists the styles; choosing one stores it and the map loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLayersTest {

    @Test
    public void choosingALayerStoresItAndTheHomeMapLoadsIt() {
        // Stored before launch, because the lines below expect the launched activity to be showing
        // FragmentHome.
        PreferenceData.putBoolean("prefAcceptedTerms", true);
        MainActivity main = AppHost.launch().get();
        FragmentHome home = AppHost.current(main);
        home.getView().findViewById(R.id.layers_button).performClick();
        // Lets the click's navigation finish before the current destination is read.
        AppHost.idle();
        assertEquals(R.id.fragmentMapLayers, main.navController.getCurrentDestination().getId());

        RecyclerView list = main.findViewById(R.id.rvOptions);
        // Row 0 mirrors whatever style the map is using, so its label is compared with the display
        // name derived from the live style URI rather than with a fixed string.
        assertEquals(7, list.getAdapter().getItemCount());
        MapStyleViewHolder current = (MapStyleViewHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue(current.binding.chkStyle.isChecked());
        assertEquals(FjellstiMethods.mapLayerDisplayName(main, home.mapboxMap.getStyle().getUri()), current.binding.txtName.getText().toString());
        MapStyleViewHolder topo = (MapStyleViewHolder) list.findViewHolderForAdapterPosition(1);
        assertFalse(topo.binding.chkStyle.isChecked());
        assertEquals(main.getString(R.string.topo_kartverketmap), topo.binding.txtName.getText().toString());
        // One click is expected to do everything asserted below: store the URL and the index,
        // navigate back and reload the map.
        topo.itemView.performClick();
        AppHost.idle();

        assertEquals(AppConstant.AppUrls.Kartverket, PreferenceData.getString("map_style"));
        // The stored index is the clicked adapter position, 1; the default 0 would only come back
        // if nothing had been written.
        assertEquals(1, PreferenceData.getInteger(main, "map_style_pos_in_array", 0));
        assertEquals(R.id.fragmentHome, main.navController.getCurrentDestination().getId());
        // Read again rather than reusing home, since coming back from the layers screen can give a
        // different fragment instance.
        FragmentHome shown = AppHost.current(main);
        assertEquals(AppConstant.AppUrls.Kartverket, shown.mapboxMap.getStyle().getUri());
        assertEquals("\u00A9Kartverket", ((TextView) shown.getView().findViewById(R.id.txtMap)).getText().toString());
        // A delta of 0 demands an exact match with the constant.
        assertEquals(AppConstant.KartverketMaxZoomLevel, shown.mapboxMap.getMaxZoomLevel(), 0);
    }
}
