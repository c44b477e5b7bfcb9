/*
 * Implements the row_setting binding: it shows a SettingModel's name in txtTitle and the current
 * text of its selectedValueName observable in txtTitleValue. Both stay current because the binding
 * observes the model and that field. Local slot 1 watches the model and slot 0 watches
 * selectedValueName. When either reports a change, onFieldChange sets its dirty bit and a rebind
 * follows, in which executeBindings re-registers slot 0 on the current field and updates only the
 * text views affected. Every flag update happens under the object lock.
 */
package com.evvinex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.common.model.SettingModel;

public class RowSettingBindingImpl extends RowSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped: the root and both text views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public RowSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0, txtTitle in 1 and txtTitleValue in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.txtTitle.setTag(null);
        this.txtTitleValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so it forces every block of
                // executeBindings to run.
                mDirtyFlags = 0x4L;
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
        // 9 is the settingModel variable id. Other ids return false.
        if (9 == variableId) {
            setSettingModel((SettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingModel(@Nullable SettingModel SettingModel) {
        // Registering slot 1 moves the listener from the old model to the new one, so the old
        // model's changes no longer reach this row. A null model just drops the listener.
        updateRegistration(1, SettingModel);
        this.settingModel = SettingModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Returning true makes the library schedule a rebind. Slots other than 0 and 1 return
        // false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingModelSelectedValueName(fieldId);
            case 1 :
                return onChangeSettingModel(fieldId);
        }
        return false;
    }
    // field id 0 means that any property changed
    public final boolean onChangeSettingModelSelectedValueName(int fieldId) {
        // 0x1 is covered only by the 0x7 mask, so a change to the value refreshes txtTitleValue
        // and leaves the title alone.
        if ((fieldId == 0)) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSettingModel(int fieldId) {
        // 0x2 is covered by both masks, so a whole-model change refreshes both texts. Any other
        // field id reported by the model is ignored here and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> settingModelSelectedValueName = null;
        java.lang.String settingModelSelectedValueNameGet = null;
        java.lang.String settingModelName = null;
        com.evvinex.android.common.model.SettingModel settingModel = this.settingModel;

        // Example: when only selectedValueName changes, dirtyFlags is 0x1. Since 0x1 & 0x7 is
        // non-zero the value text is updated, and since 0x1 & 0x6 is zero the title is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (settingModel != null) {
                    // read settingModel.selectedValueName
                    settingModelSelectedValueName = settingModel.getSelectedValueName();
                }

                // This runs even when the field is null, so a field that was replaced or removed
                // stops being watched and the new one starts being watched.
                updateRegistration(0, settingModelSelectedValueName);


                // A null field leaves the value null, which clears txtTitleValue.
                if (settingModelSelectedValueName != null) {
                    // read settingModel.selectedValueName.get()
                    settingModelSelectedValueNameGet = settingModelSelectedValueName.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (settingModel != null) {
                    // read settingModel.name
                    settingModelName = settingModel.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, settingModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleValue, settingModelSelectedValueNameGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingModel.selectedValueName
        flag 1 (0x2L): settingModel
        flag 2 (0x4L): null
    flag mapping end*/
}
