/*
 * Concrete binding for the crash screen layout. The constructor maps a LinearLayout root plus four
 * views found by id into slots, clears the root's tag, attaches the binding to the root and
 * schedules a pass. No variable or observable drives any view, so executeBindings only clears
 * dirty state and onFieldChange declines every change.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;

public class CustomCrashActivityBindingImpl extends CustomCrashActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the logo, tvName, version and tvInfo ids to slots 1 to 4. Slot 0 is the tagged root,
     * which gives the 5-slot array requested below.
     */
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.version, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
    }
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CustomCrashActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomCrashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base signature order of logo, tvInfo, tvName, version, so the slots
        // are passed as 1, 4, 2, 3 rather than in sequence.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[4]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[2]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only flag this class uses. It keeps hasPendingBindings true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setActivity(com.tellevik.tech.batterycare.CustomCrashActivity activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
