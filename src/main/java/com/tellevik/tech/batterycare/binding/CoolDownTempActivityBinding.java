/*
 * Keeps the cool-down screen's action button and scanning view in step with the activity's
 * isScanning ObservableBoolean. The button is made visible when not scanning and the scanning view
 * when scanning. Dirty bits record why a pass is due: 1 when the observable changed, 2 when the
 * activity was set, 4 for a full invalidation. setActivity and observable change callbacks only
 * set bits and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers the observable, and pushes both visibilities through ViewUtils.setVisible.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.cooldown_temp.CoolDownTempActivity;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DTextView;
import com.tellevik.tech.batterycare.widget.ScanningView;

public class CoolDownTempActivityBinding extends AbstractCoolDownTempBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id rather than by binding tag. Slots 0 to 2 hold the tagged
        // root, action button and scanning view, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.adPlaceholder, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = -1L;

    public CoolDownTempActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(CoolDownTempActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 2 marks the activity change and falls inside the 7 mask that executeBindings
            // tests.
            mDirtyFlags |= 2L;
        }
        // Tells observers of this binding that property id 1 changed before the view update is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the same lock the setters use, so a bit set
            // while the views update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CoolDownTempActivity coolDownTempActivity = activity;
        ObservableBoolean scanningField = null;
        boolean scanning = false;
        boolean temp;
        // Any of the three bits triggers a full recompute. For example, flags of 2 after
        // setActivity with isScanning true give scanning true and temp false. The action button
        // then gets false and the scanning view gets true.
        if ((dirtyFlags & 7L) != 0L) {
            if (coolDownTempActivity != null) {
                scanningField = coolDownTempActivity.isScanning;
            }
            // Re-points observed field 0 at the current ObservableBoolean, or drops the old one
            // when scanningField is null, so later changes reach onFieldChange.
            updateRegistration(0, scanningField);
            if (scanningField != null) {
                scanning = scanningField.get();
            }
            temp = !scanning;
        } else {
            temp = false;
        }
        if ((dirtyFlags & 7L) != 0L) {
            com.tellevik.tech.batterycare.utils.ViewUtils.setVisible(this.actionButton, temp);
            com.tellevik.tech.batterycare.utils.ViewUtils.setVisible(this.scanningView, scanning);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, and updateRegistration(0, ...) in this class only ever
        // registers an ObservableBoolean, so the cast holds.
        return localFieldId == 0 && onChangeObservable((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeObservable(ObservableBoolean Observable, int fieldId) {
        // Field id 0 is the whole-object change id. Returning true makes the base class request a
        // rebind, and bit 1 tells that pass to re-read isScanning.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private CoolDownTempActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed by slot: adPlaceholder 6, adView 7, action button 1, toolbar 3, tvTip
        // 5, tvTitle 4, scanning view 2. The count of 1 reserves the observable slot used for
        // isScanning.
        super(bindingComponent, view, 1, (FrameLayout) bindings[6], (AdView) bindings[7], (DButton) bindings[1], (Toolbar) bindings[3], (DTextView) bindings[5], (DTextView) bindings[4], (ScanningView) bindings[2]);
        // Clears the binding tags that mapBindings used to locate the tagged views. setRootTag
        // then attaches this binding to the root.
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanningView.setTag(null);
        setRootTag(view);
        // Sets bit 4 and schedules the first pass, which performs the initial registration and
        // sets both visibilities.
        invalidateAll();
    }
}
