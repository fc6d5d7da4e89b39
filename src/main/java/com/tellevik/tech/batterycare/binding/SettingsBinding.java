/*
 * Binds the battery saver settings screen: a RelativeLayout root, a toolbar, a storage info
 * LinearLayout, four SwitchCompat toggles and an ad view. mapBindings fills eight slots using the
 * id table, and the constructor passes them to BatterySaverBindingBase in that class's parameter
 * order, which differs from slot order. setActivity keeps nothing and executeBindings writes
 * nothing, so the binding only supplies view references.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.battery_saver.BatterySaverActivity;

public class SettingsBinding extends BatterySaverBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id view gets a fixed slot from 1 to 7; slot 0 holds the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.storageInfo, 2);
        sViewsWithIds.put(R.id.swWifi, 3);
        sViewsWithIds.put(R.id.swData, 4);
        sViewsWithIds.put(R.id.swLocation, 5);
        sViewsWithIds.put(R.id.swBluetooth, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout layout;

    public SettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eight slots: the root plus the seven id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The arguments go in this order: ad (7), storage info (2), then the switches for
        // Bluetooth (6), data (4), location (5) and Wi-Fi (3), then the toolbar (1). Swapping two
        // SwitchCompat casts would compile but hand the base class the wrong switch.
        super(bindingComponent, root, 0, (AdView) bindings[7], (LinearLayout) bindings[2], (SwitchCompat) bindings[6], (SwitchCompat) bindings[4], (SwitchCompat) bindings[5], (SwitchCompat) bindings[3], (Toolbar) bindings[1]);
        this.layout = (RelativeLayout) bindings[0];
        this.layout.setTag(null);
        this.setRootTag(root);
        // This leaves a pending rebind, which executeBindings clears without touching the views.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Only zero versus nonzero is checked, so 2 simply marks a pending rebind.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * The activity passed in is neither stored nor used, and no dirty bit is set.
     */
    @Override
    public void setActivity(final BatterySaverActivity mActivity) {
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
