/*
 * Declares the view fields and the activity slot shared by the cool-down screen bindings.
 * Subclasses locate the views in the inflated layout and pass them up through the constructor.
 * They store the activity in setActivity and read it again on every rebind.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.screen.cooldown_temp.CoolDownTempActivity;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DTextView;
import com.tellevik.tech.batterycare.widget.ScanningView;

public abstract class AbstractCoolDownTempBinding extends ViewDataBinding {

    public final AdView adView;

    public final FrameLayout contentContainer;

    public final DButton actionButton;

    public final ScanningView scanningView;

    /**
     * Set by the subclass setActivity and read on each rebind to reach the observable scanning
     * flag. It may be null, as setActivity accepts null.
     */
    protected CoolDownTempActivity activity;

    protected AbstractCoolDownTempBinding(final Object bindingComponent, final View root, final int localFieldCount, final FrameLayout contentContainer, final AdView adView, final DButton actionButton, final Toolbar toolbar, final DTextView tvTip, final DTextView tvTitle, final ScanningView scanningView) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.adView = adView;
        this.actionButton = actionButton;
        this.scanningView = scanningView;
    }

    public abstract void setActivity(@Nullable CoolDownTempActivity activity);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means the generic variable setter never applies a value, so
        // the activity has to be given through setActivity.
        return false;
    }
}
