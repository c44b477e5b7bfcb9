/*
 * Supplies the outgoing navigation actions from the place screen. One factory returns an
 * action-only direction to the map-layers destination. The other returns an action object that
 * holds origin and destination latitude and longitude as strings in a HashMap. It hands them to
 * the navigation framework as a Bundle through getArguments, together with its action id. Setters
 * can change any coordinate after creation, and equals, hashCode and toString read the same map
 * through the getters and also include the action id.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evvinex.android.R;

import java.util.HashMap;

public class FragmentNavigateToPlaceDirections {
    /**
     * The only way to create the action, since its constructor is private. Arguments go in the
     * order origin latitude, origin longitude, destination latitude, destination longitude. All
     * four are plain strings, so the compiler cannot catch a swapped pair.
     */
    @NonNull
    public static ActionFragmentNavigateToFragmentNavigation actionFragmentNavigateToFragmentNavigation(@NonNull String originLat, @NonNull String originLng, @NonNull String destLat, @NonNull String destLng) {
        return new ActionFragmentNavigateToFragmentNavigation(originLat, originLng, destLat, destLng);
    }

    /**
     * No arguments travel with this action, so ActionOnlyNavDirections is enough; it carries only
     * the action id.
     */
    @NonNull
    public static NavDirections actionFragmentNavigateToPlaceToFragmentMapLayers() {
        return new ActionOnlyNavDirections(R.id.action_fragmentNavigateToPlace_to_fragmentMapLayers);
    }

    /**
     * Keys in this map must match what the receiving screen reads. FragmentNavigation reads them
     * back through FragmentNavigationArgs.fromBundle and parses each with Double.parseDouble, so
     * each value must be a decimal number string such as "40.397389".
     */
    public static class ActionFragmentNavigateToFragmentNavigation implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Checks and stores each value in turn and throws IllegalArgumentException at the first
         * null, so an action with a missing coordinate is never returned.
         */
        @SuppressWarnings("unchecked")
        private ActionFragmentNavigateToFragmentNavigation(@NonNull String originLat,
                                                           @NonNull String originLng,
                                                           @NonNull String destLat,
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

        /**
         * Replaces one coordinate and returns this for chaining. Null is refused, so getArguments
         * keeps writing four non-null strings after any number of setter calls.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFragmentNavigateToFragmentNavigation setOriginLat(@NonNull String originLat) {
            if (originLat == null) {
                throw new IllegalArgumentException("Argument \"originLat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("originLat", originLat);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFragmentNavigateToFragmentNavigation setOriginLng(@NonNull String originLng) {
            if (originLng == null) {
                throw new IllegalArgumentException("Argument \"originLng\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("originLng", originLng);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFragmentNavigateToFragmentNavigation setDestLat(@NonNull String destLat) {
            if (destLat == null) {
                throw new IllegalArgumentException("Argument \"destLat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("destLat", destLat);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFragmentNavigateToFragmentNavigation setDestLng(@NonNull String destLng) {
            if (destLng == null) {
                throw new IllegalArgumentException("Argument \"destLng\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("destLng", destLng);
            return this;
        }

        /**
         * The navigation controller uses this id to find the action and its target destination in
         * the navigation graph.
         */
        @Override
        public int getActionId() {
            return R.id.action_fragmentNavigate_to_fragmentNavigation;
        }

        /**
         * Builds a new Bundle on every call, so coordinates changed through the setters after an
         * earlier call show up in the next one. All four keys are present because the constructor
         * fills them.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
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

        /**
         * For each argument, key presence is compared and then the value. The action id is
         * compared last, so two actions with equal coordinates but different ids are not equal.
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
            ActionFragmentNavigateToFragmentNavigation that = (ActionFragmentNavigateToFragmentNavigation) object;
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
            if (getDestLng() != null ? !getDestLng().equals(that.getDestLng()) : that.getDestLng() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the four coordinates and then the action id with multiplier 31, starting from 1
         * and counting null as 0. It uses the same fields as equals, so equal actions hash alike.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getOriginLat() != null ? getOriginLat().hashCode() : 0);
            result = 31 * result + (getOriginLng() != null ? getOriginLng().hashCode() : 0);
            result = 31 * result + (getDestLat() != null ? getDestLat().hashCode() : 0);
            result = 31 * result + (getDestLng() != null ? getDestLng().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Puts the action id ahead of the coordinates, which shows in logs which action a set of
         * coordinates belongs to.
         */
        @Override
        public String toString() {
            return "ActionFragmentNavigateToFragmentNavigation(actionId=" + getActionId() + "){"
                    + "originLat=" + getOriginLat()
                    + ", originLng=" + getOriginLng()
                    + ", destLat=" + getDestLat()
                    + ", destLng=" + getDestLng()
                    + "}";
        }
    }
}
