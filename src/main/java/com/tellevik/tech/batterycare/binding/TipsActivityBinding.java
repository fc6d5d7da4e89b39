/*
 * Abstract binding for the tips screen. It exposes the ad, Lottie animation and YouTube player
 * views as public fields and holds the TipsActivity whose observables the subclass reads. The
 * toolbar and title views are accepted by the constructor but are not kept as fields.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubePlayerView;
import com.tellevik.tech.batterycare.screen.tips.TipsActivity;
import com.tellevik.tech.batterycare.widget.DTextView;

public abstract class TipsActivityBinding extends ViewDataBinding {

    public final AdView adView;
    public final LottieAnimationView animationView;
    public final YouTubePlayerView youtubePlayerView;
    protected TipsActivity activity;

    /**
     * The subclass passes a localFieldCount of 4, one slot for each observable it watches on the
     * activity.
     */
    protected TipsActivityBinding(final Object bindingComponent, final View root,
                                  final int localFieldCount, final AdView adView, final LottieAnimationView animationView, final Toolbar toolbar,
                                  final DTextView tvTitle, final YouTubePlayerView youtubePlayerView) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.animationView = animationView;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * Implementations store the activity and request a rebind so that the views reflect its
     * fields.
     */
    public abstract void setActivity(final TipsActivity p0);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
