/*
 * Holds the offline maps screen's navigation arguments, a style URL under "styleUrl" and an area
 * id under "selectedArea", in one raw map. fromBundle and toBundle convert between that map and a
 * Bundle, copying only the keys that are present. Builder fills its own map, and build copies it
 * into a new instance. A null style URL is rejected with IllegalArgumentException both when it is
 * read from a bundle and when it is set on the builder.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentOfflineDownloadedMapsArgs implements NavArgs {
    /**
     * Raw map of argument name to value; getSelectedArea unboxes its entry, so reading an absent
     * "selectedArea" throws NullPointerException.
     */
    public final HashMap arguments = new HashMap();

    public FragmentOfflineDownloadedMapsArgs() {
    }

    @SuppressWarnings("unchecked")
    private FragmentOfflineDownloadedMapsArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later builder changes do not affect the built
        // arguments.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentOfflineDownloadedMapsArgs fromBundle(@NonNull Bundle bundle) {
        FragmentOfflineDownloadedMapsArgs __result = new FragmentOfflineDownloadedMapsArgs();
        // The class loader is set before any read, so the bundle unparcels its values with this
        // class's loader.
        bundle.setClassLoader(FragmentOfflineDownloadedMapsArgs.class.getClassLoader());
        if (bundle.containsKey("styleUrl")) {
            String styleUrl;
            styleUrl = bundle.getString("styleUrl");
            if (styleUrl == null) {
                throw new IllegalArgumentException("Argument \"styleUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("styleUrl", styleUrl);
        }
        if (bundle.containsKey("selectedArea")) {
            int selectedArea;
            // The key was checked just above, so the stored value comes from the bundle and is not
            // getInt's fallback.
            selectedArea = bundle.getInt("selectedArea");
            __result.arguments.put("selectedArea", selectedArea);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentOfflineDownloadedMapsArgs that = (FragmentOfflineDownloadedMapsArgs) object;
        // Two instances are equal only if each key is present in both or in neither and the values
        // match.
        if (arguments.containsKey("styleUrl") != that.arguments.containsKey("styleUrl")) {
            return false;
        }
        if (getStyleUrl() != null ? !getStyleUrl().equals(that.getStyleUrl()) : that.getStyleUrl() != null) {
            return false;
        }
        if (arguments.containsKey("selectedArea") != that.arguments.containsKey("selectedArea")) {
            return false;
        }
        // Calls getSelectedArea on both sides, so it throws if "selectedArea" is missing from
        // both.
        return getSelectedArea() == that.getSelectedArea();
    }

    public int getSelectedArea() {
        return (int) arguments.get("selectedArea");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStyleUrl() {
        return (String) arguments.get("styleUrl");
    }

    /**
     * Mixes the style URL hash, or 0 for null, with the area id in the usual 31-based way; it
     * needs "selectedArea" present.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getStyleUrl() != null ? getStyleUrl().hashCode() : 0);
        result = 31 * result + getSelectedArea();
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("styleUrl")) {
            String styleUrl = (String) arguments.get("styleUrl");
            __result.putString("styleUrl", styleUrl);
        }
        // An absent key is left out of the bundle, so fromBundle on that bundle leaves it absent
        // again.
        if (arguments.containsKey("selectedArea")) {
            int selectedArea = (int) arguments.get("selectedArea");
            __result.putInt("selectedArea", selectedArea);
        }
        return __result;
    }

    @Override
    public String toString() {
        // Calls both getters, so it also needs "selectedArea" to be present.
        return "FragmentOfflineDownloadedMapsArgs{"
                + "styleUrl=" + getStyleUrl()
                + ", selectedArea=" + getSelectedArea()
                + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(FragmentOfflineDownloadedMapsArgs original) {
            // Starts from a copy of the given arguments' entries, so edits made here leave the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FragmentOfflineDownloadedMapsArgs build() {
            FragmentOfflineDownloadedMapsArgs result = new FragmentOfflineDownloadedMapsArgs(arguments);
            return result;
        }

        public int getSelectedArea() {
            return (int) arguments.get("selectedArea");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getStyleUrl() {
            return (String) arguments.get("styleUrl");
        }

        @NonNull
        public Builder setSelectedArea(int selectedArea) {
            // The int is boxed into the map and unboxed again by the getters.
            this.arguments.put("selectedArea", selectedArea);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setStyleUrl(@NonNull String styleUrl) {
            if (styleUrl == null) {
                throw new IllegalArgumentException("Argument \"styleUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("styleUrl", styleUrl);
            return this;
        }
    }
}
