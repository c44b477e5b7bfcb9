/*
 * Implements the row_map_style binding: it finds the row's views once, then copies a
 * MapStyleModel's image, selected state and name into the image view, check box and name text on
 * each rebind. Setting the model or calling invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, then pushes the
 * values to the views. The model is not observed, so changes made inside a model that is already
 * set appear only after setMapStyleModel or invalidateAll is called again.
 */
package com.evvinex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;
import com.evvinex.android.common.model.MapStyleModel;

public class RowMapStyleBindingImpl extends RowMapStyleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only txtMapOf needs an id lookup, and it goes in slot 4 of the bindings array. The other
        // views are found through their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtMapOf, 4);
    }

    public RowMapStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: one slot for each view in the row, with the root in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowMapStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers so the views can carry other tags.
        // setRootTag then links the root view to this binding, so a later bind call can find it.
        this.chkStyle.setTag(null);
        this.clMain.setTag(null);
        this.imgStyle.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row shows the current model, or defaults if no model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask that executeBindings
                // checks, so every view is refreshed.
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
        // 2 is the id of the mapStyleModel variable. Any other id is refused and returns false, so
        // the caller knows nothing was set.
        if (2 == variableId) {
            setMapStyleModel((MapStyleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapStyleModel(@Nullable MapStyleModel MapStyleModel) {
        this.mapStyleModel = MapStyleModel;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees this change.
            // notifyPropertyChanged(2) then informs listeners on this binding's mapStyleModel
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mapStyleModelName = null;
        int mapStyleModelMapImage = 0;
        com.evvinex.android.common.model.MapStyleModel mapStyleModel = this.mapStyleModel;
        boolean mapStyleModelSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults remain: the check box is unchecked, 0 goes to the
                // image adapter and the name text is cleared.
                if (mapStyleModel != null) {
                    // read mapStyleModel.mapImage
                    mapStyleModelMapImage = mapStyleModel.getMapImage();
                    // read mapStyleModel.selected
                    mapStyleModelSelected = mapStyleModel.isSelected();
                    // read mapStyleModel.name
                    mapStyleModelName = mapStyleModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkStyle, mapStyleModelSelected);
            // The image is set through the model's static setMapImage adapter, not through a
            // framework setter.
            MapStyleModel.setMapImage(this.imgStyle, mapStyleModelMapImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, mapStyleModelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapStyleModel
        flag 1 (0x2L): null
    flag mapping end*/
}
