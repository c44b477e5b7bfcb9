/*
 * Carries three required string arguments, longitude, name and latitude, into a navigation
 * destination, holding them in one untyped HashMap keyed by argument name. fromBundle reads a
 * Bundle into a new instance and throws on any missing or null key. toBundle writes the map back
 * out under the same keys, and the getters cast map entries to String. The nested Builder starts
 * either from a copy of an existing instance's map or from all three values, lets single values be
 * replaced, and passes its map to the private constructor on build. equals, hashCode and toString
 * all read through the getters, so they see exactly what the map holds.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentNavigateToPlaceArgs implements NavArgs {
    /**
     * Raw map from argument name to value. The getters, toBundle, equals and hashCode all look up
     * the literal keys "longitude", "name" and "latitude", so every writer must use those same
     * spellings.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so the getters return null until entries are put; fromBundle fills all
     * three right after constructing.
     */
    @SuppressWarnings("unchecked")
    public FragmentNavigateToPlaceArgs() {
    }

    /**
     * Copies the entries rather than keeping the caller's map, so later setter calls on a Builder
     * do not reach an instance it already built.
     */
    @SuppressWarnings("unchecked")
    private FragmentNavigateToPlaceArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Checks the arguments in the order longitude, name, latitude, and the first missing or null
     * one throws IllegalArgumentException, so a partly filled result is never returned. Example: a
     * bundle holding only "name" and "latitude" fails on longitude before name is ever read.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentNavigateToPlaceArgs fromBundle(@NonNull Bundle bundle) {
        FragmentNavigateToPlaceArgs __result = new FragmentNavigateToPlaceArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(FragmentNavigateToPlaceArgs.class.getClassLoader());
        if (bundle.containsKey("longitude")) {
            String longitude;
            longitude = bundle.getString("longitude");
            // containsKey is true even for a key stored with a null value, so the null test is
            // needed as a separate step.
            if (longitude == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("longitude", longitude);
        } else {
            throw new IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("name")) {
            String name;
            name = bundle.getString("name");
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("name", name);
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("latitude")) {
            String latitude;
            latitude = bundle.getString("latitude");
            if (latitude == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("latitude", latitude);
        } else {
            throw new IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null rather than throwing when the key is absent, which happens only for an instance
     * made with the public no-arg constructor and never filled.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getLongitude() {
        return (String) arguments.get("longitude");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getName() {
        return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLatitude() {
        return (String) arguments.get("latitude");
    }

    /**
     * Writes only the keys present in the map, so fromBundle followed by toBundle yields a bundle
     * with the same three string keys.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("longitude")) {
            String longitude = (String) arguments.get("longitude");
            __result.putString("longitude", longitude);
        }
        if (arguments.containsKey("name")) {
            String name = (String) arguments.get("name");
            __result.putString("name", name);
        }
        if (arguments.containsKey("latitude")) {
            String latitude = (String) arguments.get("latitude");
            __result.putString("latitude", latitude);
        }
        return __result;
    }

    /**
     * For each argument, key presence is compared before the value. An absent key and a key mapped
     * to null therefore count as different, even though both getters return null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentNavigateToPlaceArgs that = (FragmentNavigateToPlaceArgs) object;
        if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
            return false;
        }
        if (getLongitude() != null ? !getLongitude().equals(that.getLongitude()) : that.getLongitude() != null) {
            return false;
        }
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
            return false;
        }
        if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the three values with multiplier 31 in the order longitude, name, latitude, starting
     * from 1 and using 0 for null. Equal instances hash alike because equals compares the same
     * values.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FragmentNavigateToPlaceArgs{" +
                "longitude=" + getLongitude() +
                ", name=" + getName() +
                ", latitude=" + getLatitude() +
                "}";
    }

    /**
     * Mutable staging map for building an instance. Both constructors fill all three keys, so
     * build always receives a complete map.
     */
    public static class Builder {
        public final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so setters called on this builder leave the original
         * unchanged.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull FragmentNavigateToPlaceArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Throws on the first null in the order longitude, name, latitude. The exception aborts
         * construction, so a builder with a missing key is never handed out.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull String longitude, @NonNull String name,
                       @NonNull String latitude) {
            if (longitude == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("longitude", longitude);
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
            if (latitude == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("latitude", latitude);
        }

        /**
         * Goes through the copying private constructor, so one builder can be reused to produce
         * several independent instances.
         */
        @NonNull
        public FragmentNavigateToPlaceArgs build() {
            FragmentNavigateToPlaceArgs result = new FragmentNavigateToPlaceArgs(arguments);
            return result;
        }

        /**
         * Returns this so setter calls can be chained before build. Rejecting null keeps every
         * built instance's values non-null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setLongitude(@NonNull String longitude) {
            if (longitude == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("longitude", longitude);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setLatitude(@NonNull String latitude) {
            if (latitude == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("latitude", latitude);
            return this;
        }

        /**
         * Reads the staging map, so it shows values as they stand at that moment, including
         * changes made by setters before build.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getLongitude() {
            return (String) arguments.get("longitude");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getName() {
            return (String) arguments.get("name");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLatitude() {
            return (String) arguments.get("latitude");
        }
    }
}
