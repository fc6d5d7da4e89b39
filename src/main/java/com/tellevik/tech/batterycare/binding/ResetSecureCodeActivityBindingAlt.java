/*
 * Binding for the reset-secure-code screen with no variables or observed fields. The static block
 * fills the id table, the constructor hands the mapped views to the base class, and each binding
 * pass only resets the dirty state. setActivity ignores its argument and onFieldChange always
 * returns false.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.antiTheft.ResetSecureCodeActivity;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DEditText;

public class ResetSecureCodeActivityBindingAlt extends AbstractResetSecureCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight ids map to slots 1 to 8, with the root in slot 0, which matches the 9 slots
        // requested from mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivShield, 2);
        sViewsWithIds.put(R.id.ivCharger, 3);
        sViewsWithIds.put(R.id.edtOldCode, 4);
        sViewsWithIds.put(R.id.edtNewCode, 5);
        sViewsWithIds.put(R.id.edtConfirmNewCode, 6);
        sViewsWithIds.put(R.id.btnReset, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    /**
     * Holds 0 from the field default until the private constructor sets it.
     */
    private long mDirtyFlags;

    public ResetSecureCodeActivityBindingAlt(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(ResetSecureCodeActivity activity) {}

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

    private ResetSecureCodeActivityBindingAlt(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in base order: root 0, ad view 8, button 7, code fields 6, 5 and 4,
        // charger 3, shield 2, toolbar 1. The count of 0 means no observable slots.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (AdView) bindings[8], (DButton) bindings[7], (DEditText) bindings[6], (DEditText) bindings[5], (DEditText) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[2], (Toolbar) bindings[1]);
        // Every bit is set briefly. invalidateAll below overwrites the value with 2 and requests
        // the first pass.
        mDirtyFlags = -1L;
        // Clears the root's binding tag so that setRootTag can attach this binding to the root
        // view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
