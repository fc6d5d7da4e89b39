/*
 * Binds a layout whose RelativeLayout root holds one AdView, and passes that view to
 * AdBindingBase. mapBindings fills slot 0 with the root and slot 1 with the view whose id is
 * adView, and the private constructor takes the views from those slots. Nothing is bound from
 * data, so executeBindings only resets the pending flag that invalidateAll sets.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;

public class AdBannerVariantBinding extends AdBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is reserved for the ad view, and slot 0 always holds the root.
        sViewsWithIds.put(R.id.adView, 1);
    }

    private final RelativeLayout layout;
    private long mDirtyFlags = -1L;

    public AdBannerVariantBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: the root and the ad view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdBannerVariantBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AdView) bindings[1]);
        (this.layout = (RelativeLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up from that
        // view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only effect of a rebind is to leave the pending state.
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
            // Any nonzero value means a rebind is pending.
            this.mDirtyFlags = 1L;
        }
        // requestRebind runs outside the synchronized block, so scheduling does not hold the lock.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        // Nothing is observed, so this always returns false and never triggers a rebind.
        return false;
    }
}
