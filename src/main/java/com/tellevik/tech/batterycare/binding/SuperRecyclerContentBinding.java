/*
 * Wraps a layout made of one SuperRecyclerView, mapped at slot 0 and reached through the inherited
 * recyclerView field. With no observed fields and no expressions, the dirty flag only tracks
 * whether invalidateAll has asked for a pass.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.widget.SuperRecyclerView;

public class SuperRecyclerContentBinding extends RecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public SuperRecyclerContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SuperRecyclerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SuperRecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots are passed to the superclass, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the view; the pass only resets the flag so hasPendingBindings
        // reports false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
