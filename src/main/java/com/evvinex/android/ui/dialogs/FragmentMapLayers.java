/*
 * Fills the map-layer list with one MapStyleModel per entry of the mapbox_style_offline string
 * array. Each entry is paired by index with a drawable from mapboxstyle_images and is flagged as
 * selected when its index equals the stored PREF_MAP_STYLE_POS. The models are then shown in a
 * RecyclerView through MapStyleAdapter, with a divider drawn between rows.
 */
package com.evvinex.android.ui.dialogs;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinex.android.R;
import com.evvinex.android.common.helper.PreferenceData;
import com.evvinex.android.common.model.MapStyleModel;
import com.evvinex.android.ui.adapters.MapStyleAdapter;
import com.evvinex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentMapLayers extends BaseFragment {

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_map_layers, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		RecyclerView recyclerView = view.findViewById(R.id.rvOptions);
		ArrayList<MapStyleModel> mapStyleModelList = new ArrayList<>();

		TypedArray images = getResources().obtainTypedArray(R.array.mapboxstyle_images);
		List<String> mapStyleList = Arrays.asList(getResources().getStringArray(R.array.mapbox_style_offline));
		// The default of 0 marks the first style when no position is stored, and a stored value
		// outside the list marks no style at all.
		int mapStylePos = PreferenceData.getInteger(getContext(),PreferenceData.PREF_MAP_STYLE_POS, 0);
		for (int i = 0; i < mapStyleList.size(); i++) {
			// Image i pairs with name i, so both arrays must be in the same order; if the image
			// array has no resource at i, -1 is passed instead.
			mapStyleModelList.add(new MapStyleModel(mapStyleList.get(i), images.getResourceId(i, -1), mapStylePos == i));
		}
		// A TypedArray must be recycled once it has been read, and it is not used after this
		// point.
		images.recycle();

		DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
		Drawable dividerDr = ContextCompat.getDrawable(getContext(), R.drawable.divider);
		itemDecorator.setDrawable(dividerDr);
		recyclerView.addItemDecoration(itemDecorator);
		recyclerView.setAdapter(new MapStyleAdapter(getContext(), mapStyleModelList));
	}

}
