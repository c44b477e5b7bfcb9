/*
 * Holds the two required string arguments for the search destination, "Lat" and "Lng", in a raw
 * map keyed by argument name. fromBundle reads and checks them from a Bundle, and toBundle writes
 * back whichever keys the map holds. The nested Builder either starts from two values or copies an
 * existing instance's map, then hands its map to the private constructor. Equality, hashing and
 * text form all go through the two getters, so two instances holding equal strings behave as the
 * same arguments.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentSearchArgs implements NavArgs {
  /**
   * Values are stored untyped, so each getter casts on read; an instance made with the public
   * no-arg constructor starts with this map empty.
   */
  public final HashMap argumentMap = new HashMap();

  public FragmentSearchArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentSearchArgs(HashMap argumentsMap) {
    // Copies the builder's entries rather than sharing its map, so calls on the builder after
    // build() leave the built instance unchanged.
    this.argumentMap.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSearchArgs fromBundle(@NonNull Bundle bundle) {
    FragmentSearchArgs __result = new FragmentSearchArgs();
    // Bundle.setClassLoader sets the loader the bundle uses when it unparcels its contents, and
    // this call comes before any value is read.
    bundle.setClassLoader(FragmentSearchArgs.class.getClassLoader());
    // Both arguments are mandatory and checked in order: a missing key or a null value throws
    // IllegalArgumentException, so a Bundle with "Lat" but no "Lng" fails on the second check
    // after "Lat" has already been stored.
    if (bundle.containsKey("Lat")) {
      String Lat;
      Lat = bundle.getString("Lat");
      if (Lat == null) {
        throw new IllegalArgumentException("Argument \"Lat\" is marked as non-null but was passed a null value.");
      }
      __result.argumentMap.put("Lat", Lat);
    } else {
      throw new IllegalArgumentException("Required argument \"Lat\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("Lng")) {
      String Lng;
      Lng = bundle.getString("Lng");
      if (Lng == null) {
        throw new IllegalArgumentException("Argument \"Lng\" is marked as non-null but was passed a null value.");
      }
      __result.argumentMap.put("Lng", Lng);
    } else {
      throw new IllegalArgumentException("Required argument \"Lng\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLat() {
    // Returns null when the map lacks "Lat", as it does for an instance from the no-arg
    // constructor, despite the NonNull annotation.
    return (String) argumentMap.get("Lat");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLng() {
    return (String) argumentMap.get("Lng");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so an empty map yields an empty Bundle, and
    // fromBundle on that result would throw.
    if (argumentMap.containsKey("Lat")) {
      String Lat = (String) argumentMap.get("Lat");
      __result.putString("Lat", Lat);
    }
    if (argumentMap.containsKey("Lng")) {
      String Lng = (String) argumentMap.get("Lng");
      __result.putString("Lng", Lng);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentSearchArgs that = (FragmentSearchArgs) object;
    // Presence is compared before value because the getter returns null both for an absent key and
    // for a stored null.
    if (argumentMap.containsKey("Lat") != that.argumentMap.containsKey("Lat")) {
      return false;
    }
    if (getLat() != null ? !getLat().equals(that.getLat()) : that.getLat() != null) {
      return false;
    }
    if (argumentMap.containsKey("Lng") != that.argumentMap.containsKey("Lng")) {
      return false;
    }
    if (getLng() != null ? !getLng().equals(that.getLng()) : that.getLng() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two hashes as 31 * (31 + hash(Lat)) + hash(Lng); with both values null the
    // result is 31 * 31 = 961.
    result = 31 * result + (getLat() != null ? getLat().hashCode() : 0);
    result = 31 * result + (getLng() != null ? getLng().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentSearchArgs{"
        + "Lat=" + getLat()
        + ", Lng=" + getLng()
        + "}";
  }

  public static class Builder {
    public final HashMap argumentMap = new HashMap();

    public Builder(FragmentSearchArgs original) {
      // Starts from a copy of an existing instance's arguments so single values can be replaced
      // with the setters.
      this.argumentMap.putAll(original.argumentMap);
    }

    public Builder(@NonNull String Lat, @NonNull String Lng) {
      // "Lat" is stored before "Lng" is checked, so a null Lng still throws after Lat was put; the
      // half-filled builder is never returned.
      if (Lat == null) {
        throw new IllegalArgumentException("Argument \"Lat\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("Lat", Lat);
      if (Lng == null) {
        throw new IllegalArgumentException("Argument \"Lng\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("Lng", Lng);
    }

    @NonNull
    public FragmentSearchArgs build() {
      FragmentSearchArgs result = new FragmentSearchArgs(argumentMap);
      return result;
    }

    @NonNull
    public Builder setLat(@NonNull String Lat) {
      if (Lat == null) {
        throw new IllegalArgumentException("Argument \"Lat\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("Lat", Lat);
      return this;
    }

    @NonNull
    public Builder setLng(@NonNull String Lng) {
      if (Lng == null) {
        throw new IllegalArgumentException("Argument \"Lng\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("Lng", Lng);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLat() {
      return (String) argumentMap.get("Lat");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLng() {
      return (String) argumentMap.get("Lng");
    }
  }
}
