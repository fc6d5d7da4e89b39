/*
 * Builds the battery information binding from an inflated layout. The static id map gives each
 * view a slot, and mapBindings fills an array of those views once. The private constructor then
 * casts the slots and passes them up to BatteryInfoBinding. The layout has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set and clear a bit and never touch a
 * view.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BatteryInfoBindingImplA extends BatteryInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 13 and slot 0 holds the root, hence the array size of 14 requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.toolbar, 1);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvTitle, 2);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.card_view, 3);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.txtProgress_Battery, 4);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.Battery_Level, 5);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.Battery_Type, 6);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.Battery_Temp, 7);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.Power_Source, 8);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.Battery_Status, 9);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.Battery_Voltage, 10);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.Battery_Health, 11);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.Fast_Charging, 12);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.adView, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BatteryInfoBindingImplA(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BatteryInfoBindingImplA(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 11 (Battery_Health)
        // comes first and slot 5 (Battery_Level) second. Swapping two DTextView slots would still
        // compile and run but would fill the wrong field.
        super(bindingComponent, root, 0
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[11]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[5]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[9]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[7]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[6]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[10]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[12]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[8]
            , (com.google.android.gms.ads.AdView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[2]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The field initializer set every dirty bit; this narrows them to 0x2 and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the lock pairs with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
