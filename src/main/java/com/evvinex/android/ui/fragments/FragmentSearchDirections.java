/*
 * Builds the two navigation actions leaving the search screen, each pairing an action id from R.id
 * with a Bundle of string arguments. The static factory methods are the way to obtain them: the
 * map action starts with no arguments, while the place action needs longitude, name and latitude
 * up front. Each action keeps its arguments in its own raw map, copies the keys present into a
 * fresh Bundle in getArguments, and bases equality and hashing on those arguments plus the action
 * id.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.evvinex.android.R;

import java.util.HashMap;

public class FragmentSearchDirections {
  @NonNull
  public static ActionSearchFragmentToFragmentMap actionSearchFragmentToFragmentMap() {
    return new ActionSearchFragmentToFragmentMap();
  }

  @NonNull
  public static ActionSearchToNavigateToPlace actionSearchToNavigateToPlace(
      @NonNull String longitude, @NonNull String name, @NonNull String latitude) {
    return new ActionSearchToNavigateToPlace(longitude, name, latitude);
  }

  public static class ActionSearchFragmentToFragmentMap implements NavDirections {
    /**
     * Holds only the keys that have been set; an absent key means the argument is left out of the
     * Bundle.
     */
    public final HashMap argumentMap = new HashMap();

    public ActionSearchFragmentToFragmentMap() {
    }

    @NonNull
    public ActionSearchFragmentToFragmentMap setSrcScreen(@Nullable String SrcScreen) {
      // A null value is accepted and still makes the key present, so getArguments then puts a null
      // string instead of omitting "SrcScreen".
      this.argumentMap.put("SrcScreen", SrcScreen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A fresh action with nothing set produces an empty Bundle.
      if (argumentMap.containsKey("SrcScreen")) {
        String SrcScreen = (String) argumentMap.get("SrcScreen");
        __result.putString("SrcScreen", SrcScreen);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController.navigate(NavDirections) navigates by this id and passes the Bundle from
      // getArguments along.
      return R.id.action_searchFragment_to_fragmentMap;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSrcScreen() {
      return (String) argumentMap.get("SrcScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToFragmentMap that = (ActionSearchFragmentToFragmentMap) object;
      // Presence is compared separately because getSrcScreen returns null both when the key is
      // absent and when null was stored; this keeps an explicit null unequal to an unset value.
      if (argumentMap.containsKey("SrcScreen") != that.argumentMap.containsKey("SrcScreen")) {
        return false;
      }
      if (getSrcScreen() != null ? !getSrcScreen().equals(that.getSrcScreen()) : that.getSrcScreen() != null) {
        return false;
      }
      // The action id is part of equality, although within one class it is the same constant on
      // both sides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Without SrcScreen this gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId,
      // wrapping on int overflow.
      result = 31 * result + (getSrcScreen() != null ? getSrcScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id before the arguments, giving a form such as
      // ActionSearchFragmentToFragmentMap(actionId=<id>){SrcScreen=null}.
      return "ActionSearchFragmentToFragmentMap(actionId=" + getActionId() + "){"
          + "SrcScreen=" + getSrcScreen()
          + "}";
    }
  }

  public static class ActionSearchToNavigateToPlace implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    /**
     * Reachable only through the factory method; each value is checked just before it is stored,
     * so the first null among the three throws and the others are not checked.
     */
    private ActionSearchToNavigateToPlace(@NonNull String longitude, @NonNull String name,
        @NonNull String latitude) {
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("longitude", longitude);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("name", name);
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("latitude", latitude);
    }

    @NonNull
    public ActionSearchToNavigateToPlace setLongitude(@NonNull String longitude) {
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("longitude", longitude);
      return this;
    }

    @NonNull
    public ActionSearchToNavigateToPlace setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("name", name);
      return this;
    }

    @NonNull
    public ActionSearchToNavigateToPlace setLatitude(@NonNull String latitude) {
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("latitude", latitude);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Bundle keys match the map keys exactly: "longitude", "name" and "latitude".
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("longitude")) {
        String longitude = (String) argumentMap.get("longitude");
        __result.putString("longitude", longitude);
      }
      if (argumentMap.containsKey("name")) {
        String name = (String) argumentMap.get("name");
        __result.putString("name", name);
      }
      if (argumentMap.containsKey("latitude")) {
        String latitude = (String) argumentMap.get("latitude");
        __result.putString("latitude", latitude);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph, kept apart from the map action's id.
      return R.id.action_search_to_navigateToPlace;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLongitude() {
      // Non-null as long as the map keeps the values set by the constructor and setters, since
      // both reject null.
      return (String) argumentMap.get("longitude");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
      return (String) argumentMap.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLatitude() {
      return (String) argumentMap.get("latitude");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchToNavigateToPlace that = (ActionSearchToNavigateToPlace) object;
      // Each of the three arguments is checked first for presence, then for value, then the action
      // id, in the same pattern as the map action.
      if (argumentMap.containsKey("longitude") != that.argumentMap.containsKey("longitude")) {
        return false;
      }
      if (getLongitude() != null ? !getLongitude().equals(that.getLongitude()) : that.getLongitude() != null) {
        return false;
      }
      if (argumentMap.containsKey("name") != that.argumentMap.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (argumentMap.containsKey("latitude") != that.argumentMap.containsKey("latitude")) {
        return false;
      }
      if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the three hashes in argument order and then the action id, so equal arguments in
      // another order hash differently.
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchToNavigateToPlace(actionId=" + getActionId() + "){"
          + "longitude=" + getLongitude()
          + ", name=" + getName()
          + ", latitude=" + getLatitude()
          + "}";
    }
  }
}
