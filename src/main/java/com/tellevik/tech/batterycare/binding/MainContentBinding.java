/*
 * Binds the protection settings layout and paints four fixed icons. mapBindings fills a
 * twelve-slot array: slot 0 is the root, slots 1 to 4 are image views found by their binding tags,
 * and slots 5 to 11 come from sViewsWithIds. The constructor passes the id views to the superclass
 * and keeps the four images itself. It then calls invalidateAll, which sets bit 0x2 and schedules
 * executeBindings. That pass reads and clears the flags and, with the bit set, loads each drawable
 * onto its image view.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;

public class MainContentBinding extends ProtectionSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 5 to 11 because slots 1 to 4 are held for the tagged image views. The
        // size 12 given to mapBindings covers slots 0 to 11.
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

    public MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (0 is passed to the superclass), so no field change
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll from another thread is
            // either seen in this pass or left for the next one. The drawable work then runs
            // outside the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both invalidateAll and the initial -1 set this bit, since -1 & 0x2 is 2. A pass that
        // finds flags at 0 leaves the images untouched.
        if ((dirtyFlags & 0x2) != 0) {
            {
                // getDrawableFromResource resolves the drawable through the given view's context.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: the switches go in as slots 9, 7,
        // 8, that is sCharger, sMotion, sProximity.
        super(bindingComponent, root, 0, (com.google.android.gms.ads.AdView) bindings[11], (android.widget.ScrollView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.Switch) bindings[9], (android.widget.Switch) bindings[7], (android.widget.Switch) bindings[8], (android.widget.LinearLayout) bindings[10]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1 to 4 have no entry in sViewsWithIds; mapBindings finds them by their binding
        // tags. Each setTag(null) clears that tag once the view is held.
        this.ivMotionProtection = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivMotionProtection.setTag(null);
        this.ivPocketProtection = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivPocketProtection.setTag(null);
        this.ivChargerProtection = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.ivChargerProtection.setTag(null);
        this.ivResetSecureCode = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.ivResetSecureCode.setTag(null);
        // Tags root with this binding and then marks everything dirty, so the icons are drawn on
        // the first scheduled pass.
        setRootTag(root);
        invalidateAll();
    }
}
