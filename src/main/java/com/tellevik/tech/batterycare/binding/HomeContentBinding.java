/*
 * Keeps the home screen's two text views in step with the activity's temperatureText and
 * healthText observables. Changes arrive through onFieldChange, which sets a dirty bit and asks
 * for a rebind; setHomeActivity and invalidateAll set their own bits the same way. executeBindings
 * then takes and clears the bits under the lock, re-reads only the observables whose masks are
 * hit, moves the listener registrations to the current observables and writes the text views.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.widget.DTextView;

/**
 * Home screen binding. Dirty bits: 0x1 temperatureText, 0x2 healthText, 0x4 activity, 0x8
 * invalidateAll.
 */
public class HomeContentBinding extends HomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are found by id into slots 3 to 6 of the mapped array;
        // slots 0 to 2 are the root and the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.powerProgressBar, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.animation_view, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, which still
     * passes every mask in executeBindings.
     */
    private long dirtyFlags = -1L;

    private final DTextView statusText;
    private final DTextView detailText;

    private final RelativeLayout rootLayout;

    public HomeContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for temperatureText and 1 for healthText.
        super(bindingComponent, root, 2,
                (AdView) bindings[5],
                (LottieAnimationView) bindings[6],
                (ArcProgress) bindings[3],
                (RecyclerView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (DTextView) bindings[1];
        this.statusText.setTag(null);
        this.detailText = (DTextView) bindings[2];
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x8 alone falls inside both 0xd and 0xe, so the
            // next pass re-reads both observables.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds temperatureText, which fills detailText. Slot 1 holds healthText,
                // which fills statusText.
                return onChangeDetailSource((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailSource(ObservableField<String> object, int fieldId) {
        // ObservableField.set reports field id 0; any other id leaves the flags alone and returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHomeActivity(@Nullable HomeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // The 0x4 bit makes the next pass re-read both fields from the new activity, or clear both
        // texts to null if it is null.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that lands while the views are being
            // written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String statusTextValue = null;
        String detailTextValue = null;
        HomeActivity activity = this.activity;
        ObservableField<String> temperatureText = null;
        ObservableField<String> healthText = null;

        // 0xd is 0x1, 0x4 and 0x8 combined; 0xe is 0x2, 0x4 and 0x8. For example, a healthText
        // change sets 0x2, which hits only 0xe, so only the status text is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (activity != null) {
                    temperatureText = activity.temperatureText;
                }
                // Moves the slot-0 listener onto whatever temperatureText is now, or drops it when
                // the activity or field is null, so a replaced activity stops driving the view.
                updateRegistration(0, temperatureText);
                if (temperatureText != null) {
                    detailTextValue = temperatureText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (activity != null) {
                    healthText = activity.healthText;
                }
                updateRegistration(1, healthText);
                if (healthText != null) {
                    statusTextValue = healthText.get();
                }
            }
        }
        // These writes use the same masks as the reads above, so a null activity still pushes null
        // into both text views.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.detailText, detailTextValue);
        }
    }
}
