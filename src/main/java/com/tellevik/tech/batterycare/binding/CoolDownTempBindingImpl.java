/*
 * Binds the cool-down screen's action button and scanning view so that exactly one of them is
 * visible, depending on the activity's isScanning observable. Setting the activity and changes to
 * the observable each mark a bit in dirtyFlags and request a rebind. executeBindings swaps the
 * bits for zero under the lock, re-registers slot 0 on the current observable, then applies both
 * visibilities. The constructor's closing invalidateAll guarantees an initial pass.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.cooldown_temp.CoolDownTempActivity;
import com.tellevik.tech.batterycare.utils.ViewUtils;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DTextView;
import com.tellevik.tech.batterycare.widget.ScanningView;

public class CoolDownTempBindingImpl extends AbstractCoolDownTempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 3 to 7 come from these layout ids. Slots 0 to 2 (root, action button, scanning
        // view) come from binding tags, which the constructor clears after mapping.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.tvTip, 5);
        viewsWithIds.put(R.id.adPlaceholder, 6);
        viewsWithIds.put(R.id.adView, 7);
    }

    private final RelativeLayout rootLayout;

    /**
     * 0x1 means the observed isScanning flag fired, 0x2 means setActivity ran and 0x4 means
     * invalidateAll ran. The all-ones start value is overwritten by 0x4 during construction.
     */
    private long dirtyFlags = -1L;

    public CoolDownTempBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    public void setActivity(@Nullable final CoolDownTempActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long flags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps bits set by another thread
            // during the pass for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean scanningField = null;
        final CoolDownTempActivity act = this.activity;
        boolean scanning = false;
        final boolean enabled;
        if ((flags & 7) != 0) {
            if (act != null) {
                scanningField = act.isScanning;
            }
            // Re-registering each pass moves the listener from the old activity's observable to
            // the new one's, or drops it when there is none.
            updateRegistration(0, scanningField);
            if (scanningField != null) {
                scanning = scanningField.get();
            }
            // Example: when isScanning becomes true, onEnabledChanged sets 0x1. This pass reads
            // true, so enabled is false, the button hides and the scanning view shows.
            enabled = !scanning;
        } else {
            enabled = false;
        }
        if ((flags & 7) != 0) {
            ViewUtils.setVisible(actionButton, enabled);
            ViewUtils.setVisible(scanningView, scanning);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means changes are waiting for executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private CoolDownTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the one observable slot. Each bindings index must match
        // viewsWithIds or the tag slots.
        super(bindingComponent, root, 1, (FrameLayout) bindings[6]
                , (AdView) bindings[7]
                , (DButton) bindings[1]
                , (Toolbar) bindings[3]
                , (DTextView) bindings[5]
                , (DTextView) bindings[4]
                , (ScanningView) bindings[2]
        );
        actionButton.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        scanningView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only the catch-all field id marks 0x1 and returns true. Other ids are ignored.
     */
    private boolean onEnabledChanged(final ObservableBoolean var, final int fieldId) {
        switch (fieldId) {
            case com.tellevik.tech.batterycare.BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }
}
