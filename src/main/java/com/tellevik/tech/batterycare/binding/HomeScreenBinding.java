/*
 * Binds the home screen's title and subtitle texts to the activity's temperatureText and
 * healthText observables. Each observable has its own slot and dirty bit, so a change to one
 * refreshes only its own text view. Setting the activity or invalidating refreshes both. The
 * constructor passes the ad view, animation view, progress arc and list to the superclass and
 * keeps the root and the two text views itself. It then invalidates, so the first pass runs.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

public class HomeScreenBinding extends HomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 3 to 6 are found by layout id. Slots 0 to 2 (root, subtitle, title) come from
        // binding tags, which the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.powerProgressBar, 3);
        viewsWithIds.put(R.id.rv, 4);
        viewsWithIds.put(R.id.adView, 5);
        viewsWithIds.put(R.id.animation_view, 6);
    }

    private final RelativeLayout rootLayout;
    private final DTextView subtitleView;
    private final DTextView titleView;

    /**
     * Bits are 0x1 when temperatureText changed, 0x2 when healthText changed, 0x4 when the
     * activity was set and 0x8 for a full invalidation.
     */
    private long dirtyFlags = -1L;

    public HomeScreenBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public void setHomeActivity(@Nullable final HomeActivity homeActivity) {
        this.activity = homeActivity;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeActivity act = this.activity;
        String subtitle = null;
        String title = null;
        // Mask 15 covers any bit. Mask 13 (0x1, 0x4, 0x8) selects the title work and mask 14 (0x2,
        // 0x4, 0x8) selects the subtitle work.
        if ((flags & 15) != 0) {
            if ((flags & 13) != 0) {
                final ObservableField<String> titleField = act != null ? act.temperatureText : null;
                // Slot 0 follows temperatureText of the current activity. With a null activity the
                // slot is unregistered and title stays null.
                updateRegistration(0, titleField);
                title = titleField != null ? titleField.get() : null;
            }
            // Example: when only healthText fires, flags is 0x2. 0x2 & 13 is 0, so the title is
            // neither re-read nor reset, and 0x2 & 14 is 2, so only the subtitle updates.
            if ((flags & 14) != 0) {
                final ObservableField<String> subtitleField = act != null ? act.healthText : null;
                // Slot 1 is kept separate from slot 0 so that each field's change handler can set
                // its own bit.
                updateRegistration(1, subtitleField);
                subtitle = subtitleField != null ? subtitleField.get() : null;
            }
        }
        if ((flags & 14) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if ((flags & 13) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 provides slot 0 for temperatureText and slot 1 for healthText.
        super(bindingComponent, root, 2, (AdView) bindings[5]
                , (LottieAnimationView) bindings[6]
                , (ArcProgress) bindings[3]
                , (RecyclerView) bindings[4]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleView = (DTextView) bindings[1];
        subtitleView.setTag(null);
        titleView = (DTextView) bindings[2];
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The slot number picks the handler, and each handler marks only its own field's bit.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only the catch-all field id marks 0x1. That makes the next pass re-read the title but not
     * the subtitle.
     */
    private boolean onTitleChanged(final ObservableField<String> var, final int fieldId) {
        switch (fieldId) {
            case com.tellevik.tech.batterycare.BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * Only the catch-all field id marks 0x2. That makes the next pass re-read the subtitle but not
     * the title.
     */
    private boolean onSubtitleChanged(final ObservableField<String> var, final int fieldId) {
        switch (fieldId) {
            case com.tellevik.tech.batterycare.BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }
}
