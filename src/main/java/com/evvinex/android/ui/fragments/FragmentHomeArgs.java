/*
 * Carries the home fragment's single optional navigation argument, SrcScreen, in a map so that a
 * missing key and a key holding null stay distinct. fromBundle and toBundle each copy the key only
 * when it is present, and the Builder copies the map in both directions.
 */
package com.evvinex.android.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentHomeArgs implements NavArgs {
    /**
     * Presence of the SrcScreen key is tracked separately from its value.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private FragmentHomeArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentHomeArgs fromBundle(@NonNull Bundle bundle) {
        FragmentHomeArgs __result = new FragmentHomeArgs();
        // Sets the bundle's class loader to this class's loader before values are read.
        bundle.setClassLoader(FragmentHomeArgs.class.getClassLoader());
        if (bundle.containsKey("SrcScreen")) {
            String SrcScreen;
            SrcScreen = bundle.getString("SrcScreen");
            __result.values.put("SrcScreen", SrcScreen);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSrcScreen() {
        // Null both when the key is absent and when it was stored as null.
        return (String) values.get("SrcScreen");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();

        if (values.containsKey("SrcScreen")) {
            String SrcScreen = (String) values.get("SrcScreen");
            __result.putString("SrcScreen", SrcScreen);
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            FragmentHomeArgs that = (FragmentHomeArgs) object;
            // An absent key and a key holding null compare unequal, although both give the same
            // hashCode.
            if (values.containsKey("SrcScreen") != that.values.containsKey("SrcScreen")) {
                return false;
            }
            if (getSrcScreen() != null ? !getSrcScreen().equals(that.getSrcScreen()) :
                    that.getSrcScreen() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSrcScreen() != null ? getSrcScreen().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FragmentHomeArgs{" +
                "SrcScreen=" + getSrcScreen() +
                "}";
    }

    private FragmentHomeArgs(HashMap argumentsMap) {
        // The builder's entries are copied, so later builder changes do not alter built arguments.
        this.values.putAll(argumentsMap);
    }

    public static class Builder {
        private final HashMap values = new HashMap();

        public Builder() {
        }

        public Builder(FragmentHomeArgs original) {
            this.values.putAll(original.values);
        }

        @NonNull
        public FragmentHomeArgs build() {
            FragmentHomeArgs result = new FragmentHomeArgs(values);
            return result;
        }

        @NonNull
        public Builder setSrcScreen(@Nullable String srcScreen) {
            this.values.put("SrcScreen", srcScreen);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSrcScreen() {
            return (String) values.get("SrcScreen");
        }
    }
}
