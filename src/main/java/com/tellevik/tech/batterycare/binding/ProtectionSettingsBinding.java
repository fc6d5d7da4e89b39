/*
 * Holds the anti-theft settings screen's views: its banner, scroll container, charger image, the
 * three protection switches and the change-code row, each fixed at construction.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Base for the content_main_anti_theft bindings. The three switches are kept under the names
 * AntiTheftActivity reads: sCharger, sMotion and sProximity (the pocket sensor).
 */
public abstract class ProtectionSettingsBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final ScrollView contentMain;
    @NonNull
    public final ImageView ivCharger;
    @NonNull
    public final Switch switchCharger;
    @NonNull
    public final Switch switchMotion;
    @NonNull
    public final Switch switchPocket;
    @NonNull
    public final LinearLayout viewChangeCode;

    protected ProtectionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AdView adView, ScrollView contentMain, ImageView ivCharger,
                                        Switch sCharger, Switch sMotion, Switch sProximity,
                                        LinearLayout viewChangeCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.contentMain = contentMain;
        this.ivCharger = ivCharger;
        // Arguments map by position: sCharger to switchCharger, sMotion to switchMotion and
        // sProximity to switchPocket. The seventh, eighth and ninth constructor arguments must
        // therefore come in that order.
        this.switchCharger = sCharger;
        this.switchMotion = sMotion;
        this.switchPocket = sProximity;
        this.viewChangeCode = viewChangeCode;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the layout takes no variable through this method at this
        // level.
        return false;
    }
}
