/*
 * Binds a row layout holding a title, a description and an on/off switch. mapBindings gathers the
 * root and the three id-listed views into a four-slot array, which the private constructor casts
 * for the superclass. There are no bound values, so executeBindings only resets the dirty flags.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;

public class SwitchItemBinding extends CodeSwitchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the root in slot 0, which is why mapBindings is given size 4.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.switchOnOff, 3);
    }

    private final android.widget.RelativeLayout rootLayout;

    // Bit 0x2 requests a full rebind
    private long dirtyFlags = -1;

    public SwitchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This reset is the entire binding pass; hasPendingBindings turns false after it.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private SwitchItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // The superclass takes description (slot 2), switch (slot 3) and then title (slot 1), not
        // slot order.
        super(bindingComponent, root, 0, (com.tellevik.tech.batterycare.widget.DTextView) bindings[2], (androidx.appcompat.widget.SwitchCompat) bindings[3], (com.tellevik.tech.batterycare.widget.DTextView) bindings[1]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so a rebind is scheduled once the root is tagged with this
        // binding.
        invalidateAll();
    }
}
