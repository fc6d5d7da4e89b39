/*
 * Binds the secure-code reset layout, which has no observable fields. Construction maps the views,
 * hands them to the superclass and runs one invalidation, and executeBindings only clears the
 * pending flag. With no view values to push, dirtyFlags serves only to report pending state
 * through hasPendingBindings.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.antiTheft.ResetSecureCodeActivity;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DEditText;

public class ResetSecureCodeBinding extends AbstractResetSecureCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Every view except the root is found by layout id. Slot 0, the root, comes from its
        // binding tag, and mapBindings is given 9 slots so that index 8 fits.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.ivShield, 2);
        viewsWithIds.put(R.id.ivCharger, 3);
        viewsWithIds.put(R.id.edtOldCode, 4);
        viewsWithIds.put(R.id.edtNewCode, 5);
        viewsWithIds.put(R.id.edtConfirmNewCode, 6);
        viewsWithIds.put(R.id.btnReset, 7);
        viewsWithIds.put(R.id.adView, 8);
    }

    /**
     * 0x2 marks a requested full rebind. The initial all-ones value is replaced by invalidateAll
     * in the constructor.
     */
    private long dirtyFlags = -1L;

    public ResetSecureCodeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    public void setActivity(@Nullable final ResetSecureCodeActivity activity) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false after the
            // first bind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    private ResetSecureCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable is registered. The argument order must
        // follow the superclass constructor, which takes the confirm, new and old code fields in
        // that order.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0]
                , (AdView) bindings[8]
                , (DButton) bindings[7]
                , (DEditText) bindings[6]
                , (DEditText) bindings[5]
                , (DEditText) bindings[4]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (Toolbar) bindings[1]
        );
        // rootLayout was assigned by the superclass constructor, so it is already set here.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is ever registered, so every field change reports false.
        return false;
    }

}
