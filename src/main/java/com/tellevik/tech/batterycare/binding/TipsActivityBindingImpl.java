/*
 * Binds the tips screen to a TipsActivity. Three ObservableInt image resources and an
 * ObservableBoolean loading flag on the activity drive three image views and the visibility of a
 * Lottie animation versus a scroll view. Each observable has its own registration slot (0 to 3)
 * and its own dirty bit (0x1, 0x2, 0x4, 0x8); setActivity adds 0x10 and invalidateAll sets 0x20.
 * executeBindings copies and clears the bits under the lock, re-registers and reads a field only
 * when its own bit, 0x10 or 0x20 is set, and then writes only the views that depend on that field.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubePlayerView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.tips.TipsActivity;
import com.tellevik.tech.batterycare.utils.ViewUtils;
import com.tellevik.tech.batterycare.widget.DTextView;

public class TipsActivityBindingImpl extends TipsActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 6 to 9; slots 0 to 5 hold the root, the scroll view, the three
        // images and the animation, which the constructor reads without ids.
        TipsActivityBindingImpl.sViewsWithIds.put(R.id.toolbar, 6);
        TipsActivityBindingImpl.sViewsWithIds.put(R.id.tvTitle, 7);
        TipsActivityBindingImpl.sViewsWithIds.put(R.id.youtubePlayerView, 8);
        TipsActivityBindingImpl.sViewsWithIds.put(R.id.adView, 9);
    }

    private final RelativeLayout rootLayout;
    private final ScrollView scrollView;
    private final AppCompatImageView imageView;
    private final AppCompatImageView imageViewSecond;
    private final AppCompatImageView imageViewThird;
    private long mDirtyFlags = -1L;

    public TipsActivityBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Ten slots: six without ids plus four with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, TipsActivityBindingImpl.sIncludes, TipsActivityBindingImpl.sViewsWithIds));
    }

    private TipsActivityBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four observable slots are reserved, and the animation from slot 5 is stored by the
        // superclass, so its tag is cleared through that field.
        super(bindingComponent, root, 4, (AdView) bindings[9], (LottieAnimationView) bindings[5], (Toolbar) bindings[6], (DTextView) bindings[7], (YouTubePlayerView) bindings[8]);
        this.animationView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.imageViewSecond = (AppCompatImageView) bindings[3];
        this.imageViewSecond.setTag(null);
        this.imageViewThird = (AppCompatImageView) bindings[4];
        this.imageViewThird.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Slot 0 is the widget image; only fieldId 0 sets bit 0x1 and returns true.
     */
    private boolean onFirstIntChanged(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is the cleaner image, which maps to bit 0x2.
     */
    private boolean onSecondIntChanged(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is the cooldown image, which maps to bit 0x4.
     */
    private boolean onThirdIntChanged(final ObservableInt observableInt, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is the loading flag, which maps to bit 0x8.
     */
    private boolean onBooleanChanged(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(final TipsActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x10 lies inside every per-field mask, 0x31 through 0x38, so all four fields are
            // re-read for the new activity.
            this.mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged(1) tells observers of this binding that variable id 1 has changed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TipsActivity activity = this.activity;
        // These defaults, image 0 and loading false, are what get written when the activity or a
        // field is null.
        int widgetImage = 0;
        int cleanerImage = 0;
        int cooldownImage = 0;
        boolean loading = false;
        boolean notLoading = false;
        // 0x3F covers all six bits; if none is set, every field read is skipped.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            // 0x31 combines the field's own bit 0x1 with 0x10 and 0x20. If only the cleaner image
            // changes (flags 0x2), then 0x2 & 0x31 is 0, so the widget image is neither re-read
            // nor reloaded.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableInt widgetImageField;
                if (activity != null) {
                    widgetImageField = activity.widgetImage;
                } else {
                    widgetImageField = null;
                }
                // updateRegistration moves slot 0 onto the current activity's field, or drops it
                // when the field is null, so a replaced activity's old field no longer triggers
                // rebinds.
                updateRegistration(0, widgetImageField);
                if (widgetImageField != null) {
                    widgetImage = widgetImageField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableInt cleanerImageField;
                if (activity != null) {
                    cleanerImageField = activity.cleanerImage;
                } else {
                    cleanerImageField = null;
                }
                updateRegistration(1, cleanerImageField);
                if (cleanerImageField != null) {
                    cleanerImage = cleanerImageField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableInt cooldownImageField;
                if (activity != null) {
                    cooldownImageField = activity.cooldownImage;
                } else {
                    cooldownImageField = null;
                }
                updateRegistration(2, cooldownImageField);
                if (cooldownImageField != null) {
                    cooldownImage = cooldownImageField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableBoolean loadingField;
                if (activity != null) {
                    loadingField = activity.loading;
                } else {
                    loadingField = null;
                }
                updateRegistration(3, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                }
                // notLoading is always the opposite of loading; with a null activity, the scroll
                // view gets true and the animation gets false.
                notLoading = !loading;
            }
        }
        // The two visibility calls run only when the loading bit, 0x10 or 0x20 is set, which
        // matches the condition under which loading was read.
        if ((dirtyFlags & 0x38L) != 0x0L) {
            ViewUtils.setVisible(this.animationView, loading);
            ViewUtils.setVisible(this.scrollView, notLoading);
        }
        // Each image is reloaded under the same mask that guarded reading its value, so a default
        // of 0 is never written without a read having been attempted.
        if ((dirtyFlags & 0x31L) != 0x0L) {
            ViewUtils.loadImageResource(this.imageView, widgetImage);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            ViewUtils.loadImageResource(this.imageViewSecond, cleanerImage);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            ViewUtils.loadImageResource(this.imageViewThird, cooldownImage);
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
            // 32 is bit 0x20, which lies inside all four masks, so the pass re-reads and rewrites
            // everything.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        // The index matches the slot given to updateRegistration: 0 is widget, 1 is cleaner, 2 is
        // cooldown and 3 is loading; any other index returns false.
        switch (index) {
            default: {
                return false;
            }
            case 3: {
                return this.onBooleanChanged((ObservableBoolean) o, fieldId);
            }
            case 2: {
                return this.onThirdIntChanged((ObservableInt) o, fieldId);
            }
            case 1: {
                return this.onSecondIntChanged((ObservableInt) o, fieldId);
            }
            case 0: {
                return this.onFirstIntChanged((ObservableInt) o, fieldId);
            }
        }
    }
}
