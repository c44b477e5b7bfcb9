/*
 * Carries four required string navigation arguments, origin and destination latitude and
 * longitude, in a raw HashMap keyed by argument name. fromBundle reads them from a Bundle and
 * checks them in a fixed order, throwing IllegalArgumentException on the first one that is missing
 * or null; toBundle writes back only the keys that are present. The Builder starts from all four
 * values or from a copy of an existing instance, lets each value be replaced with a non-null one,
 * and build() copies its map into a new instance. equals and hashCode compare both whether each
 * key is present and its value.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentNavigationArgs implements NavArgs {
    /**
     * The reference is final but the map is public and mutable; keys are the four argument names
     * and values are Strings, which the getters cast back. An instance from the no-arg constructor
     * starts empty.
     */
    public final HashMap arguments = new HashMap<>();

    public FragmentNavigationArgs() {
    }

    /**
     * putAll copies the entries, so later changes to the caller's map do not reach this instance.
     * Values are not checked here.
     */
    public FragmentNavigationArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FragmentNavigationArgs fromBundle(@NonNull Bundle bundle) {
        FragmentNavigationArgs __result = new FragmentNavigationArgs();
        // Set before any read so that unparcelling the bundle's contents uses this app's class
        // loader.
        bundle.setClassLoader(FragmentNavigationArgs.class.getClassLoader());
        // Bundle.getString also returns null when the key holds a non-String value, so an
        // originLat stored as an int is reported by the "non-null" message, not the "missing" one.
        // Because the checks run in order, a bundle lacking both originLat and destLng reports
        // only originLat.
        if (bundle.containsKey("originLat")) {
            String originLat;
            originLat = bundle.getString("originLat");
            if (originLat == null) {
                throw new IllegalArgumentException("Argument \"originLat\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("originLat", originLat);
        } else {
            throw new IllegalArgumentException("Required argument \"originLat\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("originLng")) {
            String originLng;
            originLng = bundle.getString("originLng");
            if (originLng == null) {
                throw new IllegalArgumentException("Argument \"originLng\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("originLng", originLng);
        } else {
            throw new IllegalArgumentException("Required argument \"originLng\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("destLat")) {
            String destLat;
            destLat = bundle.getString("destLat");
            if (destLat == null) {
                throw new IllegalArgumentException("Argument \"destLat\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("destLat", destLat);
        } else {
            throw new IllegalArgumentException("Required argument \"destLat\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("destLng")) {
            String destLng;
            destLng = bundle.getString("destLng");
            if (destLng == null) {
                throw new IllegalArgumentException("Argument \"destLng\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("destLng", destLng);
        } else {
            throw new IllegalArgumentException("Required argument \"destLng\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * A map lookup returns null for a key that was never put, for example on an instance made with
     * the no-arg constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getDestLat() {
        return (String) arguments.get("destLat");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDestLng() {
        return (String) arguments.get("destLng");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOriginLat() {
        return (String) arguments.get("originLat");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOriginLng() {
        return (String) arguments.get("originLng");
    }

    /**
     * Key presence is compared before each value, so an instance lacking a key never equals one
     * that holds it. The value test is null-safe: two absent values count as equal.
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
        FragmentNavigationArgs that = (FragmentNavigationArgs) object;
        if (arguments.containsKey("originLat") != that.arguments.containsKey("originLat")) {
            return false;
        }
        if (getOriginLat() != null ? !getOriginLat().equals(that.getOriginLat()) : that.getOriginLat() != null) {
            return false;
        }
        if (arguments.containsKey("originLng") != that.arguments.containsKey("originLng")) {
            return false;
        }
        if (getOriginLng() != null ? !getOriginLng().equals(that.getOriginLng()) : that.getOriginLng() != null) {
            return false;
        }
        if (arguments.containsKey("destLat") != that.arguments.containsKey("destLat")) {
            return false;
        }
        if (getDestLat() != null ? !getDestLat().equals(that.getDestLat()) : that.getDestLat() != null) {
            return false;
        }
        if (arguments.containsKey("destLng") != that.arguments.containsKey("destLng")) {
            return false;
        }
        return getDestLng() == null ? that.getDestLng() == null : getDestLng().equals(that.getDestLng());
    }

    /**
     * Folds the four values in a fixed order with multiplier 31, and an absent value adds 0. For
     * example, with all four absent: 1 → 31 → 961 → 29791 → 923521. Equal instances hold equal
     * strings, so they hash alike.
     */
    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getOriginLat() != null ? getOriginLat().hashCode() : 0);
        __result = 31 * __result + (getOriginLng() != null ? getOriginLng().hashCode() : 0);
        __result = 31 * __result + (getDestLat() != null ? getDestLat().hashCode() : 0);
        __result = 31 * __result + (getDestLng() != null ? getDestLng().hashCode() : 0);
        return __result;
    }

    /**
     * Writes a fresh Bundle containing only the keys present. An instance built through fromBundle
     * or the Builder holds all four keys, so fromBundle(toBundle()) succeeds for it. An empty
     * instance gives an empty bundle, and fromBundle then throws on originLat.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("originLat")) {
            String originLat = (String) arguments.get("originLat");
            __result.putString("originLat", originLat);
        }
        if (arguments.containsKey("originLng")) {
            String originLng = (String) arguments.get("originLng");
            __result.putString("originLng", originLng);
        }
        if (arguments.containsKey("destLat")) {
            String destLat = (String) arguments.get("destLat");
            __result.putString("destLat", destLat);
        }
        if (arguments.containsKey("destLng")) {
            String destLng = (String) arguments.get("destLng");
            __result.putString("destLng", destLng);
        }
        return __result;
    }

    @Override
    public String toString() {
        // Goes through the getters, so an absent value prints as "null".
        return "FragmentNavigationArgs{"
                + "originLat=" + getOriginLat()
                + ", originLng=" + getOriginLng()
                + ", destLat=" + getDestLat()
                + ", destLng=" + getDestLng()
                + "}";
    }

    /**
     * Keeps its own map, separate from any instance it builds. Each build() copies that map, so
     * later setter calls do not change instances already built, and one builder can produce
     * several instances.
     */
    public static class Builder {
        public final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries without checking them, so any key the original lacks is
         * also absent from the builder and from what it builds.
         */
        public Builder(FragmentNavigationArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Each value is checked and then stored before the next is checked. Any null aborts the
         * constructor, so no partly filled builder reaches the caller.
         */
        public Builder(@NonNull String originLat, @NonNull String originLng, @NonNull String destLat,
                @NonNull String destLng) {
            if (originLat == null) {
                throw new IllegalArgumentException("Argument \"originLat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("originLat", originLat);
            if (originLng == null) {
                throw new IllegalArgumentException("Argument \"originLng\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("originLng", originLng);
            if (destLat == null) {
                throw new IllegalArgumentException("Argument \"destLat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("destLat", destLat);
            if (destLng == null) {
                throw new IllegalArgumentException("Argument \"destLng\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("destLng", destLng);
        }

        @NonNull
        public FragmentNavigationArgs build() {
            FragmentNavigationArgs result = new FragmentNavigationArgs(arguments);
            return result;
        }

        @NonNull
        public FragmentNavigationArgs.Builder setDestLat(@NonNull String destLat) {
            if (destLat == null) {
                throw new IllegalArgumentException("Argument \"destLat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("destLat", destLat);
            return this;
        }

        @NonNull
        public FragmentNavigationArgs.Builder setDestLng(@NonNull String destLng) {
            if (destLng == null) {
                throw new IllegalArgumentException("Argument \"destLng\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("destLng", destLng);
            return this;
        }

        @NonNull
        public FragmentNavigationArgs.Builder setOriginLat(@NonNull String originLat) {
            if (originLat == null) {
                throw new IllegalArgumentException("Argument \"originLat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("originLat", originLat);
            return this;
        }

        @NonNull
        public FragmentNavigationArgs.Builder setOriginLng(@NonNull String originLng) {
            if (originLng == null) {
                throw new IllegalArgumentException("Argument \"originLng\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("originLng", originLng);
            return this;
        }

        /**
         * Reads from the builder's own map, so the getter shows values set after any earlier
         * build().
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getDestLat() {
            return (String) arguments.get("destLat");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDestLng() {
            return (String) arguments.get("destLng");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOriginLat() {
            return (String) arguments.get("originLat");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOriginLng() {
            return (String) arguments.get("originLng");
        }
    }
}
