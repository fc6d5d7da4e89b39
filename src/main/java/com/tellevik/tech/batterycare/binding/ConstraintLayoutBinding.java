/*
 * Binds a layout whose root is a ConstraintLayout and which has no variables or observed fields,
 * so its binding pass only clears the dirty state. The constructor maps the root view, clears its
 * tag, attaches the binding to the root and schedules a first pass. After that, hasPendingBindings
 * is true only between an invalidateAll call and the next executeBindings.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBinding extends BaseLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View view) {
    // Both lookup tables are null, so mapBindings fills only slot 0 of the one-slot array, and
    // that slot is the root.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
  }

  private ConstraintLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the only flag this class uses. Any non-zero value makes hasPendingBindings report
      // true until executeBindings zeroes it.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
