/*
 * Navigation directions for the choose-area screen, giving its single action that opens the map
 * layers screen.
 */
package com.evvinex.android.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evvinex.android.R;

public class FragmentChooseAreaDirections {
  @NonNull
  public static NavDirections actionFragmentChooseAreaToFragmentMapLayers() {
    return new ActionOnlyNavDirections(R.id.action_fragmentChooseArea_to_fragmentMapLayers);
  }
}
