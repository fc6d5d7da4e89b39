/*
 * Binds a switch row layout by locating its title, description and switch. Nothing is observed, so
 * each pass only clears the dirty state.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.widget.DTextView;

public class ItemSwitchBinding extends CodeSwitchBinding {
    private static final IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts fully set, so the row counts as pending until its first pass; invalidateAll resets it
     * to 2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.desc, 2);
        viewsWithIds.put(R.id.switchOnOff, 3);
    }

    public ItemSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedViews, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ItemSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the parent type in the order description (2), switch (3), title (1).
        super(bindingComponent, root, 0, (DTextView) bindings[2], (SwitchCompat) bindings[3], (DTextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
