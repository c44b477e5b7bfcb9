/*
 * Concrete binding for fragment_load_web_page. Three ids map to slots 1 to 3 of a four-slot array,
 * and slot 0 is the root ConstraintLayout. The rest of the class only moves dirtyFlags between
 * pending and clear, because the layout binds no variables.
 */
package com.evvinex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvinex.android.R;

public class FragmentLoadWebPageBindingImpl extends FragmentLoadWebPageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // The web view sits in slot 1 yet is the last superclass argument, and bindings[2] is the
    // progress bar.
    viewsWithIds.put(R.id.webView, 1);
    viewsWithIds.put(R.id.progressBar, 2);
    viewsWithIds.put(R.id.txtLoading, 3);
  }

  /**
   * Same states as the home binding: -1 is all pending, 0x1 after invalidateAll, and 0 after executeBindings().
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentLoadWebPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0 plus the three listed ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private FragmentLoadWebPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ProgressBar) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.webkit.WebView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called only after the lock has been released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero flag, including the starting -1, means a rebind is pending.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id without storing a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing is the only work done, so hasPendingBindings returns false until the next
      // invalidateAll.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field ids are handled, so false is returned for every change.
    switch (localFieldId) {
      default:
    }
    return false;
  }
}
