/*
 * Binds a ConstraintLayout root that has no variables or observed fields. The static block sets
 * both mapping tables to null, so only the root is mapped. The private constructor clears the
 * root's tag, attaches the binding to the root and calls invalidateAll, which sets the flag and
 * schedules a pass. That pass does nothing but reset the dirty state.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBindingAlt extends BaseLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts at the field default of 0. The private constructor sets it to -1, and invalidateAll
     * then replaces it with 2.
     */
    private long mDirtyFlags;

    public ConstraintLayoutBindingAlt(DataBindingComponent bindingComponent, View view) {
        // With no includes and no id table, the one-slot array holds only the root view, in slot
        // 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ConstraintLayoutBindingAlt(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        // Every bit is briefly set here, but invalidateAll two lines below overwrites the value
        // with 2 before any pass can read it.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
