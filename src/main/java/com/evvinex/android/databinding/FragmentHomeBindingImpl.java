/*
 * Concrete binding for fragment_home. A static table maps 15 view ids to slots 2 to 16 of a
 * 17-slot array, and mapBindings fills that array from the root view. The private constructor
 * hands the slots to the superclass fields and keeps slots 0 and 1 as the root and coordinator
 * layouts. The layout binds no variables and observes no fields, so setVariable accepts anything,
 * onFieldChange ignores every change, and executeBindings only clears the dirty flags.
 */
package com.evvinex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  /**
   * With no included layouts, mapBindings has no nested bindings to create.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    // Each entry maps a view id to its slot in the bindings array; for example, the view with id
    // R.id.imgCar lands in bindings[8] and becomes imgCar. Slots 0 and 1 are not in this table.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.llFloatingButton, 2);
    viewsWithIds.put(R.id.followMe_button, 3);
    viewsWithIds.put(R.id.dummy, 4);
    viewsWithIds.put(R.id.dummy1, 5);
    viewsWithIds.put(R.id.bottomSheet, 6);
    viewsWithIds.put(R.id.clContent, 7);
    viewsWithIds.put(R.id.imgCar, 8);
    viewsWithIds.put(R.id.imgClose, 9);
    viewsWithIds.put(R.id.txtDistance, 10);
    viewsWithIds.put(R.id.txtPlaceDetails, 11);
    viewsWithIds.put(R.id.txtLatLng, 12);
    viewsWithIds.put(R.id.imgPlace, 13);
    viewsWithIds.put(R.id.txtPlace, 14);
    viewsWithIds.put(R.id.draghandle_image, 15);
    viewsWithIds.put(R.id.layers_button, 16);
  }

  /**
   * -1 sets every bit, meaning everything is pending. invalidateAll narrows this to 0x1, and executeBindings()
   * resets it to 0. hasPendingBindings is true while any bit is set.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Slot 1, kept in this class rather than in FragmentHomeBinding.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the slot count, covering slots 0 to 16, so the highest slot in the table is 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order; for example,
    // bottomSheet comes first but is slot 6. The 0 means no observable local fields.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.ImageView) bindings[15]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[5]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[13]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[11]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Both tags are cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // dirtyFlags is read and written only under this instance's lock, as in executeBindings() and
    // hasPendingBindings.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called after the lock is released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flag under the same lock the writers use, and any non-zero value, including
        // the initial -1, counts as pending.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flag is all the work done, and
      // hasPendingBindings then returns false until the next invalidateAll.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every id falls through to the empty default case, and returning false reports that no rebind
    // is needed.
    switch (localFieldId) {
      default:
    }
    return false;
  }
}
