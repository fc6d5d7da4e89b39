/*
 * Binds a battery info layout whose RelativeLayout root holds a toolbar, a card, several
 * DTextViews and an AdView, and hands each located view to the BatteryInfoBinding superclass. The
 * public constructor finds the views by id through mapBindings, and the private one casts them
 * into the superclass parameters and then marks the binding dirty. No variables or observable
 * fields are bound, so a rebind only clears the dirty state.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.widget.DTextView;

public class BatteryInfoBinding2 extends BatteryInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the ids fill slots 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.txtProgress_Battery, 4);
        sViewsWithIds.put(R.id.Battery_Level, 5);
        sViewsWithIds.put(R.id.Battery_Type, 6);
        sViewsWithIds.put(R.id.Battery_Temp, 7);
        sViewsWithIds.put(R.id.Power_Source, 8);
        sViewsWithIds.put(R.id.Battery_Status, 9);
        sViewsWithIds.put(R.id.Battery_Voltage, 10);
        sViewsWithIds.put(R.id.Battery_Health, 11);
        sViewsWithIds.put(R.id.Fast_Charging, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 2
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public BatteryInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // The count of 14 covers the root plus the 13 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BatteryInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DTextView) bindings[11]
                , (DTextView) bindings[5]
                , (DTextView) bindings[9]
                , (DTextView) bindings[7]
                , (DTextView) bindings[6]
                , (DTextView) bindings[10]
                , (DTextView) bindings[12]
                , (DTextView) bindings[8]
                , (AdView) bindings[13]
                , (CardView) bindings[3]
                , (Toolbar) bindings[1]
                , (DTextView) bindings[2]
                , (DTextView) bindings[4]
        );
        // Clears the root's tag, then setRootTag stores this binding on the root view so it can be
        // looked up from that view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Any nonzero flag makes hasPendingBindings report true until requestRebind leads to
        // executeBindings setting it back to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * The local field count is 0, so no observable is registered and there is never a field change
     * to handle.
     */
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
}
