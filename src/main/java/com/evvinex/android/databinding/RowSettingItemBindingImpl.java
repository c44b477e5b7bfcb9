/*
 * Implements the row_setting_item binding: a SettingItemModel's selected state and name both go to
 * the single check box, as its checked state and its label. setSettingItemModel or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * object lock and pushes the values to the check box. The model itself is not observed, so edits
 * inside it appear only after the model is set again or the binding is invalidated.
 */
package com.evvinex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.common.model.SettingItemModel;

public class RowSettingItemBindingImpl extends RowSettingItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root ConstraintLayout in 0 and the check box in 1, both found by binding
        // tags since no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.chkLanguage.setTag(null);
        this.clMain.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs even before a model is set, leaving the box unchecked and its
        // label null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so it refreshes both the checked state and the
                // label.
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
        // 5 is the settingItemModel variable id. Any other id returns false.
        if (5 == variableId) {
            setSettingItemModel((SettingItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingItemModel(@Nullable SettingItemModel SettingItemModel) {
        this.settingItemModel = SettingItemModel;
        synchronized(this) {
            // The bit is set before requesting the rebind so the pass picks it up.
            // notifyPropertyChanged(5) then informs listeners on this binding's property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        // Taking and clearing the flags together under the lock means a model set during the pass
        // raises a new flag and gets another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingItemModelName = null;
        com.evvinex.android.common.model.SettingItemModel settingItemModel = this.settingItemModel;
        boolean settingItemModelSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the box gets false and a null label.
                if (settingItemModel != null) {
                    // read settingItemModel.name
                    settingItemModelName = settingItemModel.getName();
                    // read settingItemModel.selected
                    settingItemModelSelected = settingItemModel.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both values come from the model copied into the local at the start of the pass, so a
            // model set mid-pass cannot leave the checked state and the label out of step.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkLanguage, settingItemModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chkLanguage, settingItemModelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
