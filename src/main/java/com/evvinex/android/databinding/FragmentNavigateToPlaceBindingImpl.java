/*
 * Binds the navigate-to-place fragment layout. The static table gives six views fixed slots, the
 * public constructor has mapBindings fill a seven-entry array with the root in slot 0, and the
 * private constructor casts the slots for the superclass. The fragment variable is stored but
 * marks nothing dirty, and executeBindings only clears the flags, so a rebind pushes no values
 * into views.
 */
package com.evvinex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvinex.android.R;

public class FragmentNavigateToPlaceBindingImpl extends FragmentNavigateToPlaceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the array indexes cast in the private constructor; for
        // example mapView goes to slot 6, which is passed as the MapView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomView, 1);
        sViewsWithIds.put(R.id.compass_image, 2);
        sViewsWithIds.put(R.id.scaleView, 3);
        sViewsWithIds.put(R.id.txtCurrentZoomLevel, 4);
        sViewsWithIds.put(R.id.followMe_button, 5);
        sViewsWithIds.put(R.id.mapView, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNavigateToPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus the six ids registered in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNavigateToPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[6]
            , (com.evvinex.android.common.helper.map.scale_widget.MapScaleView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bit, so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false to tell the caller it was not handled.
        if (6 == variableId) {
            setFragment((com.evvinex.android.ui.fragments.FragmentNavigateToPlace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.evvinex.android.ui.fragments.FragmentNavigateToPlace Fragment) {
        // No dirty bit or rebind request follows, because executeBindings reads nothing from the
        // fragment.
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
