/*
 * Binds the anti-theft screen layout: the root coordinator view, a toolbar, a floating button and
 * an included settings layout whose binding is driven from here. Changes reported by the included
 * binding mark this one dirty, and executing bindings only forwards to it.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.antiTheft.AntiTheftActivity;

public class AntiTheftBindingImpl extends AntiTheftBinding {
    private static final IncludedLayouts includedViews;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the first pass counts as pending. Bit 1 marks a change in the
     * included binding, and bit 4 is set by invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout mboundView0;

    static {
        includedViews = new IncludedLayouts(4);
        // The included layout goes into bindings slot 1, inside the root view at slot 0. The
        // toolbar and button follow at slots 2 and 3.
        includedViews.setIncludes(0, new String[]{"content_main_anti_theft"}, new int[]{1}, new int[]{R.layout.content_main_anti_theft});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.fab, 3);
    }

    public AntiTheftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedViews, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the included settings binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContentMain((ProtectionSettingsBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Nothing of its own is bound, so the pass only runs the included binding's pending work.
        ViewDataBinding.executeBindingsOn(this.contentMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts as pending here.
        if (this.contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.contentMain.invalidateAll();
        requestRebind();
    }

    private boolean onChangeContentMain(ProtectionSettingsBinding contentMain, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private AntiTheftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed slot, which matches the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[3], (ProtectionSettingsBinding) bindings[1], (Toolbar) bindings[2]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(AntiTheftActivity activity) {
    }
}
