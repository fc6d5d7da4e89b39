/*
 * Shows or hides the junk-clean animation according to the activity's cleaning ObservableBoolean.
 * setActivity and changes to that observable set dirty bits and request a rebind. executeBindings
 * snapshots and clears the bits, re-registers the current observable as local field 0, and passes
 * its value to ViewUtils.setVisible for the animation; the value is false when there is no
 * activity or no observable. Bits are 1 for an observable change, 2 for a new activity and 4 for a
 * full invalidation.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;

public class JunkCleanActivityBindingImpl extends JunkCleanActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        // Slots 2 and 3 are found by id. Slots 0 and 1, the root and the animation, come from
        // binding tags, which makes 4 slots in total.
        sViewsWithIds.put(R.id.junk_list, 2);
        sViewsWithIds.put(R.id.do_junk_clean, 3);
    }
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public JunkCleanActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JunkCleanActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves the slot for the cleaning observable. Views are passed in base
        // order: animation, button, list.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.tellevik.tech.batterycare.widget.DButton) bindings[3]
            , (android.widget.ExpandableListView) bindings[2]
            );
        // Removes the binding tags that mapBindings matched. setRootTag then records this binding
        // on the root.
        this.animation.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 only ever holds the cleaning ObservableBoolean registered in
                // executeBindings, so the cast holds.
                return onChangeObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(ObservableBoolean Observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 1 together with the true return makes the base class schedule a pass
                        // that re-reads cleaning.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(com.tellevik.tech.batterycare.screen.clean_cache.JunkCleanActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activityIsCleaning = false;
        ObservableBoolean activityCleaning = null;
        com.tellevik.tech.batterycare.screen.clean_cache.JunkCleanActivity activity = this.activity;

        // Any of bits 1, 2 or 4 causes a recompute. For example, after setActivity with cleaning
        // false the animation gets false; a later cleaning.set(true) arrives as bit 1, and the
        // next pass passes true.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (activity != null) {
                        activityCleaning = activity.cleaning;
                    }
                    // Passing null when there is no activity drops any earlier registration, so
                    // the observable of a replaced activity no longer triggers passes.
                    updateRegistration(0, activityCleaning);
                    if (activityCleaning != null) {
                        activityIsCleaning = activityCleaning.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.tellevik.tech.batterycare.utils.ViewUtils.setVisible(this.animation, activityIsCleaning);
        }
    }
}
