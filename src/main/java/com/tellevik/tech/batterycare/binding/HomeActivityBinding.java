/*
 * Holds the views and activity shared by home-screen bindings: the ad view, battery arc progress
 * and recycler view are fixed at construction, while the activity is set later through
 * setHomeActivity and read by the concrete binding when it rebinds.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;

public abstract class HomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final ArcProgress batteryProgress;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Written by the concrete binding's setHomeActivity and read in its executeBindings; may be
     * null.
     */
    protected HomeActivity activity;

    protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AdView adView, LottieAnimationView animationView,
                                  ArcProgress powerProgress,
                                  RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.batteryProgress = powerProgress;
        this.recyclerView = recyclerView;
    }

    public abstract void setHomeActivity(@Nullable HomeActivity activity);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setHomeActivity is the only way to supply the activity.
        return false;
    }
}
