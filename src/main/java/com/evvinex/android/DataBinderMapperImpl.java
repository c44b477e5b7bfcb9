/*
 * Maps layout resources to their generated data-binding classes. A layout id is first turned into
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the tag expected for that layout, and the matching binding class is built from the view.
 * getLayoutId and convertBrIdToString do the reverse lookups through the two nested tables: tag
 * string to layout id, and BR number to variable name. Layouts from the library's base adapters
 * are left to the dependency mapper that collectDependencies returns.
 */
package com.evvinex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.databinding.FragmentHomeBindingImpl;
import com.evvinex.android.databinding.FragmentLoadWebPageBindingImpl;
import com.evvinex.android.databinding.FragmentNavigateToPlaceBindingImpl;
import com.evvinex.android.databinding.FragmentSettingsBindingImpl;
import com.evvinex.android.databinding.RowDownlaodedMapAreaBindingImpl;
import com.evvinex.android.databinding.RowMapStyleBindingImpl;
import com.evvinex.android.databinding.RowPlacesBindingImpl;
import com.evvinex.android.databinding.RowSettingBindingImpl;
import com.evvinex.android.databinding.RowSettingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTHOME = 1;

  private static final int LAYOUT_FRAGMENTLOADWEBPAGE = 2;

  private static final int LAYOUT_FRAGMENTNAVIGATETOPLACE = 3;

  private static final int LAYOUT_FRAGMENTSETTINGS = 4;

  private static final int LAYOUT_ROWDOWNLAODEDMAPAREA = 5;

  private static final int LAYOUT_ROWMAPSTYLE = 6;

  private static final int LAYOUT_ROWPLACES = 7;

  private static final int LAYOUT_ROWSETTING = 8;

  private static final int LAYOUT_ROWSETTINGITEM = 9;

  /**
   * Filled in the static block below, one entry per layout constant; a layout added here also
   * needs a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_web_page, LAYOUT_FRAGMENTLOADWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigate_to_place, LAYOUT_FRAGMENTNAVIGATETOPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_downlaoded_map_area, LAYOUT_ROWDOWNLAODEDMAPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_map_style, LAYOUT_ROWMAPSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_places, LAYOUT_ROWPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_setting, LAYOUT_ROWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_setting_item, LAYOUT_ROWSETTINGITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the one dependency mapper from the library's base adapters package, so layouts not
    // listed here can be resolved by that mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 here and go straight to the final return null. Example:
    // R.layout.row_places gives 7, and a root tagged "layout/row_places_0" then yields a
    // RowPlacesBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag; a missing tag fails with RuntimeException before any case
      // is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          // Only the tag with the _0 suffix is accepted; in each case, any other tag for a known
          // layout throws IllegalArgumentException naming the layout and the received tag.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADWEBPAGE: {
          if ("layout/fragment_load_web_page_0".equals(tag)) {
            return new FragmentLoadWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_load_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATETOPLACE: {
          if ("layout/fragment_navigate_to_place_0".equals(tag)) {
            return new FragmentNavigateToPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigate_to_place is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDOWNLAODEDMAPAREA: {
          if ("layout/row_downlaoded_map_area_0".equals(tag)) {
            return new RowDownlaodedMapAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_downlaoded_map_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMAPSTYLE: {
          if ("layout/row_map_style_0".equals(tag)) {
            return new RowMapStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_map_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPLACES: {
          if ("layout/row_places_0".equals(tag)) {
            return new RowPlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_places is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSETTING: {
          if ("layout/row_setting_0".equals(tag)) {
            return new RowSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSETTINGITEM: {
          if ("layout/row_setting_item_0".equals(tag)) {
            return new RowSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_setting_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every listed layout
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the index views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view ends at return null;
      // only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" gives R.layout.fragment_home, and the Integer is unboxed
    // on return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so any number below 0 or above 15
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Mirrors the constants in BR: each key is a BR id and each value its field name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "maxZoom");
      sKeys.put(2, "mapStyleModel");
      sKeys.put(3, "styleUrl");
      sKeys.put(4, "mapImage");
      sKeys.put(5, "settingItemModel");
      sKeys.put(6, "fragment");
      sKeys.put(7, "fragmentSettings");
      sKeys.put(8, "areaName");
      sKeys.put(9, "settingModel");
      sKeys.put(10, "progress");
      sKeys.put(11, "downloadStatus");
      sKeys.put(12, "downloadedAreaViewModel");
      sKeys.put(13, "areaSize");
      sKeys.put(14, "clickListener");
      sKeys.put(15, "height");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: each expected root tag maps to its layout
     * resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_load_web_page_0", R.layout.fragment_load_web_page);
      sKeys.put("layout/fragment_navigate_to_place_0", R.layout.fragment_navigate_to_place);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/row_downlaoded_map_area_0", R.layout.row_downlaoded_map_area);
      sKeys.put("layout/row_map_style_0", R.layout.row_map_style);
      sKeys.put("layout/row_places_0", R.layout.row_places);
      sKeys.put("layout/row_setting_0", R.layout.row_setting);
      sKeys.put("layout/row_setting_item_0", R.layout.row_setting_item);
    }
  }
}
