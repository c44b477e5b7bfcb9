/*
 * Builds the navigation directions for two actions that leave the offline areas screen. One goes
 * to area selection with no arguments. The other goes to the downloaded maps screen, where the
 * optional styleUrl and selectedArea are kept in a map until getArguments copies them into a
 * Bundle. Navigation reads getActionId and getArguments from the returned object.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evvinex.android.R;

import java.util.HashMap;

public class FragmentOfflineAreasDirections {
    @NonNull
    public static NavDirections actionFragmentOfflineAreasToFragmentChooseArea() {
        // Carries only the action id. Its argument bundle is empty.
        return new ActionOnlyNavDirections(R.id.action_fragmentOfflineAreas_to_fragmentChooseArea);
    }

    @NonNull
    public static ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps actionFragmentOfflineAreasToFragmentOfflineDownloadedMaps() {
        // The new object starts with no arguments; a caller adds styleUrl and selectedArea through
        // the chained setters.
        return new ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps();
    }

    public static class ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps implements NavDirections {
        /**
         * Maps each argument name to its value; selectedArea is stored as a boxed Integer.
         */
        public final HashMap arguments = new HashMap();

        public ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps() {
        }

        @NonNull
        public ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps setStyleUrl(
                @NonNull String styleUrl) {
            // The null check applies even when a caller ignores the @NonNull annotation.
            if (styleUrl == null) {
                throw new IllegalArgumentException("Argument \"styleUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("styleUrl", styleUrl);
            return this;
        }

        @NonNull
        public ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps setSelectedArea(
                int selectedArea) {
            // The int is autoboxed into the raw map.
            this.arguments.put("selectedArea", selectedArea);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragmentOfflineAreas_to_fragmentOfflineDownloadedMaps;
        }

        /**
         * Builds a new Bundle on each call and includes only the arguments that were set.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("styleUrl")) {
                String styleUrl = (String) arguments.get("styleUrl");
                __outBundle.putString("styleUrl", styleUrl);
            }
            if (arguments.containsKey("selectedArea")) {
                int selectedArea = (int) arguments.get("selectedArea");
                __outBundle.putInt("selectedArea", selectedArea);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getStyleUrl() {
            return (String) arguments.get("styleUrl");
        }

        @SuppressWarnings("unchecked")
        public int getSelectedArea() {
            // The cast unboxes the stored Integer. If setSelectedArea was never called, the lookup
            // yields null and unboxing throws NullPointerException, and equals, hashCode and
            // toString all call this getter.
            return (int) arguments.get("selectedArea");
        }

        /**
         * Two directions are equal only when they agree on which keys are present, on their
         * values, and on the action id.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps that = (ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps) object;
            if (arguments.containsKey("styleUrl") != that.arguments.containsKey("styleUrl")) {
                return false;
            }
            if (getStyleUrl() != null ? !getStyleUrl().equals(that.getStyleUrl()) : that.getStyleUrl() != null) {
                return false;
            }
            if (arguments.containsKey("selectedArea") != that.arguments.containsKey("selectedArea")) {
                return false;
            }
            if (getSelectedArea() != that.getSelectedArea()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Folds styleUrl, selectedArea and the action id with multiplier 31. For example, with no
         * styleUrl and selectedArea 3: 1 → 31 → 964, then 964 × 31 plus the action id.
         */
        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getStyleUrl() != null ? getStyleUrl().hashCode() : 0);
            __result = 31 * __result + getSelectedArea();
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ActionFragmentOfflineAreasToFragmentOfflineDownloadedMaps(actionId=" + getActionId() + "){"
                    + "styleUrl=" + getStyleUrl()
                    + ", selectedArea=" + getSelectedArea()
                    + "}";
        }
    }
}
