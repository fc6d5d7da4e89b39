/*
 * Binds the battery saver layout, a RelativeLayout root with a toolbar, a LinearLayout, four
 * SwitchCompat toggles and an AdView, and hands these views to BatterySaverBindingBase in its
 * parameter order. The views are located once by id, and then the binding marks itself dirty.
 * Because nothing is bound to data, a rebind only clears that dirty state.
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

public class BatterySaverBinding extends com.tellevik.tech.batterycare.binding.BatterySaverBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; the ids take slots 1 to 7 after the root in slot 0, which
     * gives the count of 8 below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.storageInfo, 2);
        sViewsWithIds.put(R.id.swWifi, 3);
        sViewsWithIds.put(R.id.swData, 4);
        sViewsWithIds.put(R.id.swLocation, 5);
        sViewsWithIds.put(R.id.swBluetooth, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public BatterySaverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BatterySaverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not the slot order: slot 7 (adView) is
        // passed first, and slot 3 (swWifi) is passed as the last switch.
        super(bindingComponent, root, 0
                , (AdView) bindings[7]
                , (LinearLayout) bindings[2]
                , (SwitchCompat) bindings[6]
                , (SwitchCompat) bindings[4]
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[3]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root so it can be retrieved from the view, then flags a
        // rebind as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work for any nonzero flag; executeBindings is the only place that sets it to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Implements the abstract setter with an empty body, so the activity is neither kept nor used
     * in binding.
     */
    @Override
    public void setActivity(BatterySaverActivity activity) {
    }
}
