/*
 * Binds a layout made only of a SuperRecyclerView root; mapBindings puts it in slot 0 and the
 * constructor hands it to RecyclerViewBinding. With no variables or observables, the dirty flag
 * set by invalidateAll is simply cleared by executeBindings. Callers reach the view through the
 * inherited recyclerView field.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.widget.SuperRecyclerView;

public class RecyclerViewBindingImpl extends RecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There is no id table, because the root is the only mapped view.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public RecyclerViewBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // One slot, which holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, RecyclerViewBindingImpl.sIncludes, RecyclerViewBindingImpl.sViewsWithIds));
    }

    private RecyclerViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (SuperRecyclerView) bindings[0]);
        // recyclerView is the root view, so clearing its tag clears the root's tag.
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // The first invalidation leaves a pending rebind until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is checked.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
