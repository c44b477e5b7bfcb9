/*
 * Builds navigation actions that leave the home map. Each factory method passes its string
 * arguments to an action constructor, which stores them with put in a map. getArguments copies
 * that map into a fresh Bundle, and getActionId names the graph action. A null argument fails at
 * construction with IllegalArgumentException, before any navigation is attempted.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evvinex.android.R;

import java.util.HashMap;

/**
 * Actions leaving the home map. Each bundles its arguments with the action id from R.id.
 */
public class FragmentHomeDirections {
  @NonNull
  public static ActionFragmentMapToSearchFragment actionFragmentMapToSearchFragment(
      @NonNull String Lat, @NonNull String Lng) {
    // This throws IllegalArgumentException if either coordinate is null; for example, a set Lat
    // with a null Lng fails on the Lng put.
    return new ActionFragmentMapToSearchFragment(Lat, Lng);
  }

  @NonNull
  public static ActionFragmentMapToFragmentNavigateToPlace actionFragmentMapToFragmentNavigateToPlace(
      @NonNull String longitude, @NonNull String name, @NonNull String latitude) {
    return new ActionFragmentMapToFragmentNavigateToPlace(longitude, name, latitude);
  }

  @NonNull
  public static ActionFragmentMapToFragmentLoadWebPage actionFragmentMapToFragmentLoadWebPage(
      @NonNull String title) {
    return new ActionFragmentMapToFragmentLoadWebPage(title);
  }

  /**
   * Shared part of the actions: string arguments, each required non-null.
   */
  public abstract static class StringArgumentsAction implements NavDirections {
    public final HashMap<String, String> argumentMap = new HashMap<>();

    /**
     * Null is rejected before storing, so getArguments never writes a null string. A repeated key
     * overwrites the earlier value.
     */
    public void put(String key, String value) {
      if (value == null) {
        throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put(key, value);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to a returned Bundle don't reach the action
      // or later calls.
      Bundle __result = new Bundle();
      for (String key : argumentMap.keySet()) {
        __result.putString(key, argumentMap.get(key));
      }
      return __result;
    }
  }

  public static class ActionFragmentMapToSearchFragment extends StringArgumentsAction {
    private ActionFragmentMapToSearchFragment(@NonNull String Lat, @NonNull String Lng) {
      put("Lat", Lat);
      put("Lng", Lng);
    }

    @Override
    public int getActionId() {
      return R.id.action_fragmentMap_to_searchFragment;
    }
  }

  public static class ActionFragmentMapToFragmentNavigateToPlace extends StringArgumentsAction {
    /**
     * The order of these puts does not carry into the Bundle, because getArguments walks a
     * HashMap.
     */
    private ActionFragmentMapToFragmentNavigateToPlace(@NonNull String longitude, @NonNull String name,
        @NonNull String latitude) {
      put("longitude", longitude);
      put("name", name);
      put("latitude", latitude);
    }

    @Override
    public int getActionId() {
      return R.id.action_fragmentMap_to_fragmentNavigateToPlace;
    }
  }

  public static class ActionFragmentMapToFragmentLoadWebPage extends StringArgumentsAction {
    private ActionFragmentMapToFragmentLoadWebPage(@NonNull String title) {
      put("title", title);
    }

    @Override
    public int getActionId() {
      return R.id.action_fragmentMap_to_fragmentLoadWebPage;
    }
  }
}
