/*
 * Binds a layout made of one FrameLayout, which is both the root view and the inherited
 * frameLayout field. No ids or variables are registered, so the class only records and clears a
 * pending-rebind flag.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContentBinding extends FrameBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, only the root is mapped, into slot 0, so the count passed below is 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public FrameContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        // The inherited frameLayout field is the root itself, so its tag is cleared here before
        // setRootTag stores this binding on it.
        this.frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays nonzero, and hasPendingBindings stays true, until executeBindings
            // sets it to zero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
