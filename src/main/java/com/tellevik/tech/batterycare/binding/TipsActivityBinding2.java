/*
 * Drives the tips screen from four activity observables: three ObservableInt image resource ids
 * fill three image views, and an ObservableBoolean loading flag switches between the animation
 * view and the scroll view. Each observable has its own dirty bit, set by onFieldChange, while
 * setActivity and invalidateAll set shared bits; executeBindings snapshots and clears the bits,
 * re-reads only the observables whose masks are hit, moves their listener registrations and
 * updates just those views.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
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

public class TipsActivityBinding2 extends TipsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Toolbar, title, player and ad view are found by id into slots 6 to 9; slots 0 to 5 are
        // the tagged root, scroll view, three images and animation view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.youtubePlayerView, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }

    /**
     * Bits: 0x1 widgetImage, 0x2 cleanerImage, 0x4 cooldownImage, 0x8 loading, 0x10 activity, 0x20
     * invalidate-all. Fully set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final AppCompatImageView firstImage;
    private final AppCompatImageView secondImage;
    private final AppCompatImageView thirdImage;

    private final RelativeLayout rootLayout;
    private final ScrollView scrollView;

    public TipsActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TipsActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
                (AdView) bindings[9],
                (LottieAnimationView) bindings[5],
                (Toolbar) bindings[6],
                (DTextView) bindings[7],
                (YouTubePlayerView) bindings[8]);
        // The animation view is held by the superclass but its visibility is bound here, so its
        // tag is cleared like the other bound views.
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
            // Assigns rather than ORs: 0x20 lies in every mask, so the next pass re-reads all four
            // observables.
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
        // Field id 0 is what ObservableInt.set reports; any other id is declined and schedules no
        // rebind.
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
            // 0x10 is in all four masks, so switching activity re-registers every observable on
            // the new one, or drops them all when it is null.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset together under the lock so bits set by a change arriving mid-pass
            // survive for the following pass.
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
            // 0x31 is 0x1, 0x10 and 0x20; likewise 0x32, 0x34 and 0x38 pair one observable's bit
            // with the activity and invalidate-all bits. For example, a cleanerImage change sets
            // 0x2, which only 0x32 contains, so only the second image is reloaded.
            if ((dirtyFlags & 0x31L) != 0) {
                if (activity != null) {
                    widgetImage = activity.widgetImage;
                }
                // Re-points slot 0's listener at the current widgetImage, removing it when the
                // activity or field is null.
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
            if ((dirtyFlags & 0x38L) != 0) {
                if (activity != null) {
                    loading = activity.loading;
                }
                updateRegistration(3, loading);
                if (loading != null) {
                    loadingValue = loading.get();
                }
                // With a null activity or loading field, loadingValue stays false, so the
                // animation is hidden and the scroll view shown.
                contentVisible = !loadingValue;
            }
        }
        // Both visibilities are written together from one value, so the two views always receive
        // opposite flags.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewUtils.setVisible(this.animationView, loadingValue);
            ViewUtils.setVisible(this.scrollView, contentVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A missing activity or field leaves the id at 0, which is still passed to
            // loadImageResource.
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
