/*
 * Binds a battery saver content layout made of a RelativeLayout root, a toolbar, a LinearLayout,
 * four SwitchCompat toggles and an AdView, and passes them to BatterySaverBindingBase. After the
 * lookup by id, the constructor schedules a rebind. No data is bound, so executeBindings does
 * nothing beyond resetting the dirty flag.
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

public class BatterySaverContentBinding extends com.tellevik.tech.batterycare.binding.BatterySaverBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a slot from 1 to 7; slot 0 holds the root, so mapBindings is asked for 8
     * slots.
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

    /**
     * Initially all bits are set; invalidateAll in the constructor overwrites this with 2.
     */
    private long mDirtyFlags = -1L;

    public BatterySaverContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BatterySaverContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered to match the base constructor: the ad view (slot 7) comes
        // first, then the LinearLayout, then the switches from slot 6 down to slot 3, then the
        // toolbar.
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

        // Attaches this binding to the root view before requesting the first rebind.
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
     * True while any dirty bit is set; only executeBindings clears the bits.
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
     * Has an empty body, so the activity given here does not reach any view.
     */
    @Override
    public void setActivity(BatterySaverActivity activity) {
    }
}
