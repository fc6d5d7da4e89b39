/*
 * Binding for the reset-secure-code screen. All of its views are located by id and handed to the
 * base class, and no variable or observable drives them. setActivity ignores its argument,
 * executeBindings only clears the dirty state, and onFieldChange reports no change. After the
 * constructor's first scheduled pass, hasPendingBindings stays false until invalidateAll runs
 * again.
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

public class ResetSecureCodeActivityBinding extends AbstractResetSecureCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The eight ids take slots 1 to 8. Slot 0 is the tagged root, so mapBindings builds 9
        // slots.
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
     * Starts with every bit set. The constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public ResetSecureCodeActivityBinding(DataBindingComponent bindingComponent, View view) {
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
            // Bit 2 is the only flag; any non-zero value means a pass is pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ResetSecureCodeActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in base constructor order: root 0, ad view 8, button 7, the three code
        // fields 6, 5 and 4, charger 3, shield 2, toolbar 1. The count is 0 because nothing is
        // observed.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (AdView) bindings[8], (DButton) bindings[7], (DEditText) bindings[6], (DEditText) bindings[5], (DEditText) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[2], (Toolbar) bindings[1]);
        // Clears the binding tag on rootLayout before setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
