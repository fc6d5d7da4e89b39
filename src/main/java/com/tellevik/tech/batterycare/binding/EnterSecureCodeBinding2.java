/*
 * Binds the secure-code entry screen's layout. The public constructor has mapBindings gather the
 * root RelativeLayout and six views listed in sViewsWithIds into a seven-slot array. The private
 * constructor casts those slots for the superclass. No values flow into the views, so
 * executeBindings only clears the dirty flags. hasPendingBindings stays true from the initial -1
 * until that first clear.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.antiTheft.EnterSecureCodeActivity;

public class EnterSecureCodeBinding2 extends EnterSecureCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot mapBindings fills for that id. Slot 0 is the root, so ids
        // start at 1, and the size 7 below covers slots 0 to 6.
        sViewsWithIds.put(R.id.ivCharger, 1);
        sViewsWithIds.put(R.id.edtCode1, 2);
        sViewsWithIds.put(R.id.edtCode2, 3);
        sViewsWithIds.put(R.id.edtCode3, 4);
        sViewsWithIds.put(R.id.edtCode4, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    private final android.widget.RelativeLayout rootLayout;

    // Bit 0x2 requests a full rebind
    private long dirtyFlags = -1;

    public EnterSecureCodeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which turns hasPendingBindings false.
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

    private EnterSecureCodeBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: the ad view from slot 6
        // comes first and the charger image from slot 1 last.
        super(bindingComponent, root, 0, (com.google.android.gms.ads.AdView) bindings[6], (com.tellevik.tech.batterycare.widget.DEditText) bindings[2], (com.tellevik.tech.batterycare.widget.DEditText) bindings[3], (com.tellevik.tech.batterycare.widget.DEditText) bindings[4], (com.tellevik.tech.batterycare.widget.DEditText) bindings[5], (android.widget.ImageView) bindings[1]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the binding tag mapBindings used to find the root. setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(EnterSecureCodeActivity activity) {
    }
}
