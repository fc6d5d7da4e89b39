/*
 * Keeps the tips screen's three image views and its loading state in step with a TipsActivity.
 * widgetImage, cleanerImage and cooldownImage supply image resource ids, and loading chooses
 * whether the animation view or the scroll view is shown. Observable callbacks, setActivity and
 * invalidateAll only OR in dirty bits and request a rebind; executeBindings later takes the bits,
 * reads just the affected observables, updates their listener registrations and then writes the
 * matching views.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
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

public class TipsContentBinding extends TipsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 9 of the mapped array come from these ids; slots 0 to 5 hold the tagged root,
        // scroll view, three image views and animation view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.youtubePlayerView, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }

    /**
     * One bit per observable (0x1 to 0x8), then 0x10 for setActivity and 0x20 for invalidateAll;
     * the all-ones start value is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final AppCompatImageView firstImage;
    private final AppCompatImageView secondImage;
    private final AppCompatImageView thirdImage;

    private final RelativeLayout rootLayout;
    private final ScrollView scrollView;

    public TipsContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns ten views, matching the indexes 0 to 9 read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TipsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
                (AdView) bindings[9],
                (LottieAnimationView) bindings[5],
                (Toolbar) bindings[6],
                (DTextView) bindings[7],
                (YouTubePlayerView) bindings[8]);
        this.animationView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.firstImage = (AppCompatImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (AppCompatImageView) bindings[3];
        this.secondImage.setTag(null);
        this.thirdImage = (AppCompatImageView) bindings[4];
        this.thirdImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone sits inside 0x31, 0x32, 0x34 and 0x38, so a full invalidation refreshes
            // every bound view.
            dirtyFlags = 0x20L;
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
                return onChangeWidgetImage((ObservableInt) object, fieldId);
            case 1:
                return onChangeCleanerImage((ObservableInt) object, fieldId);
            case 2:
                return onChangeCooldownImage((ObservableInt) object, fieldId);
            case 3:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWidgetImage(ObservableInt object, int fieldId) {
        // Only field id 0, as sent by ObservableInt.set, dirties the first image; any other id
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCleanerImage(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCooldownImage(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean object, int fieldId) {
        // A flipped loading flag sets 0x8, which only the 0x38 mask contains, so the next pass
        // touches the two visibilities and none of the images.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable TipsActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Setting 0x10 makes every mask match, so all four observables are fetched afresh from
            // the new activity.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // views are being written is kept for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int firstImageResId = 0;
        int secondImageResId = 0;
        int thirdImageResId = 0;
        boolean loadingValue = false;
        boolean contentVisible = false;
        TipsActivity activity = this.activity;
        ObservableBoolean loading = null;
        ObservableInt cooldownImage = null;
        ObservableInt widgetImage = null;
        ObservableInt cleanerImage = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (activity != null) {
                    widgetImage = activity.widgetImage;
                }
                // Keeps listener slot 0 on the activity's current widgetImage; passing null
                // unregisters it, so a previous activity's observable stops marking this binding
                // dirty.
                updateRegistration(0, widgetImage);
                if (widgetImage != null) {
                    firstImageResId = widgetImage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (activity != null) {
                    cleanerImage = activity.cleanerImage;
                }
                updateRegistration(1, cleanerImage);
                if (cleanerImage != null) {
                    secondImageResId = cleanerImage.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (activity != null) {
                    cooldownImage = activity.cooldownImage;
                }
                updateRegistration(2, cooldownImage);
                if (cooldownImage != null) {
                    thirdImageResId = cooldownImage.get();
                }
            }
            // loading defaults to false when the activity or field is missing, which hides the
            // animation and shows the content.
            if ((dirtyFlags & 0x38L) != 0) {
                if (activity != null) {
                    loading = activity.loading;
                }
                updateRegistration(3, loading);
                if (loading != null) {
                    loadingValue = loading.get();
                }
                contentVisible = !loadingValue;
            }
        }
        // The two views always get opposite flags because contentVisible is computed as the
        // negation of loadingValue in the same pass.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewUtils.setVisible(this.animationView, loadingValue);
            ViewUtils.setVisible(this.scrollView, contentVisible);
        }
        // Each image is written only when its own mask matches, so one changed id never reloads
        // the other two images.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewUtils.loadImageResource(this.firstImage, firstImageResId);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewUtils.loadImageResource(this.secondImage, secondImageResId);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewUtils.loadImageResource(this.thirdImage, thirdImageResId);
        }
    }
}
