/*
 * Drives the visibility of the junk-clean animation from the activity's cleaning ObservableBoolean
 * using a dirty-bit scheme: bit 1 for a change in cleaning, 2 for setActivity and 4 for
 * invalidateAll. Setters and change callbacks only mark bits and request a rebind. executeBindings
 * does the work once per pass, re-registering the observable as local field 0 and applying its
 * value.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.clean_cache.JunkCleanActivity;
import com.tellevik.tech.batterycare.widget.DButton;

public class JunkCleanActivityBindingImplAlt extends JunkCleanActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the list and the clean button are found by id. The root and the animation take slots 0
     * and 1 through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.junk_list, 2);
        sViewsWithIds.put(R.id.do_junk_clean, 3);
    }
    private final RelativeLayout rootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1L;

    public JunkCleanActivityBindingImplAlt(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivity(JunkCleanActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies observers of the binding that property id 1 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the bits in one synchronized block means a bit set while the
            // views update starts the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        JunkCleanActivity junkCleanActivity = activity;
        boolean temp;
        ObservableBoolean observableBoolean = null;
        if ((dirtyFlags & 7L) != 0L) {
            if (junkCleanActivity != null) {
                observableBoolean = junkCleanActivity.cleaning;
            }
            // Registering again on each pass keeps the watched observable matched to the current
            // activity. A null value unregisters the previous one.
            updateRegistration(0, observableBoolean);
            // A missing activity or observable reads as false. For example, an activity with
            // cleaning true gives temp true, which is passed to setVisible.
            temp = observableBoolean != null ? observableBoolean.get() : false;
        } else {
            temp = false;
        }
        if ((dirtyFlags & 7L) != 0L) {
            com.tellevik.tech.batterycare.utils.ViewUtils.setVisible(animation, temp);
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
        // The cast only runs for field 0, which only ever holds the cleaning ObservableBoolean.
        return localFieldId == 0 && onChangeObservable((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeObservable(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private JunkCleanActivityBindingImplAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 gives the single observable slot. Views are passed in base order:
        // animation 1, button 3, list 2.
        super(bindingComponent, root, 1, (LottieAnimationView) bindings[1], (DButton) bindings[3], (ExpandableListView) bindings[2]);
        this.animation.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
