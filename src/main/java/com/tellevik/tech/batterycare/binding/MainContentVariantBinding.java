/*
 * Binds the protection settings layout with the same slot layout and icon logic as the main
 * content binding. It keeps its own copies of sViewsWithIds, the dirty flags and the four image
 * views. mapBindings puts the root in slot 0, four tagged image views in slots 1 to 4 and the
 * id-listed views in slots 5 to 11. The constructor ends with invalidateAll, so the first
 * scheduled executeBindings sees bit 0x2 and sets the motion, pocket, charger and reset-code
 * drawables.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;

public class MainContentVariantBinding extends ProtectionSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the twelve-entry array. Starting at 5 leaves slots 1 to 4 free for
        // the image views found by tag, and slot 0 for the root.
        sViewsWithIds.put(R.id.content_main, 5);
        sViewsWithIds.put(R.id.ivCharger, 6);
        sViewsWithIds.put(R.id.sMotion, 7);
        sViewsWithIds.put(R.id.sProximity, 8);
        sViewsWithIds.put(R.id.sCharger, 9);
        sViewsWithIds.put(R.id.viewChangeCode, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView ivMotionProtection;
    private final androidx.appcompat.widget.AppCompatImageView ivPocketProtection;
    private final androidx.appcompat.widget.AppCompatImageView ivChargerProtection;
    private final androidx.appcompat.widget.AppCompatImageView ivResetSecureCode;

    // Bit 0x2 requests a full rebind
    private long dirtyFlags = -1;

    public MainContentVariantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the superclass there is nothing observed, so returning
        // false never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent
            // invalidateAll from being lost. It either lands before the copy or sets the bit again
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The initial -1 and invalidateAll's 0x2 both pass this test, because -1 & 0x2 is 2. With
        // flags at 0 the drawables are not reloaded.
        if ((dirtyFlags & 0x2) != 0) {
            {
                this.ivMotionProtection.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.ivMotionProtection, R.drawable.ic_motion_protection));
                this.ivPocketProtection.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.ivPocketProtection, R.drawable.ic_pocket_protection));
                this.ivChargerProtection.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.ivChargerProtection, R.drawable.ic_charger_protection));
                this.ivResetSecureCode.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.ivResetSecureCode, R.drawable.ic_reset_secure_code));
            }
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
            // Any nonzero value counts as pending, including the -1 held before the first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private MainContentVariantBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // The superclass takes the switches as slots 9, 7, 8 (sCharger, sMotion, sProximity), not
        // in slot order. Reordering these casts would swap which switch each field holds.
        super(bindingComponent, root, 0, (com.google.android.gms.ads.AdView) bindings[11], (android.widget.ScrollView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.Switch) bindings[9], (android.widget.Switch) bindings[7], (android.widget.Switch) bindings[8], (android.widget.LinearLayout) bindings[10]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The four image views stay private here because only executeBindings writes to them.
        // Clearing their binding tags matches what is done for the root.
        this.ivMotionProtection = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivMotionProtection.setTag(null);
        this.ivPocketProtection = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivPocketProtection.setTag(null);
        this.ivChargerProtection = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.ivChargerProtection.setTag(null);
        this.ivResetSecureCode = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.ivResetSecureCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
