/*
 * Base type for the anti-theft screen binding. It holds the included protection-settings binding
 * and leaves binding the activity to subclasses.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tellevik.tech.batterycare.screen.antiTheft.AntiTheftActivity;

public abstract class AntiTheftBinding extends ViewDataBinding {
    public final ProtectionSettingsBinding contentMain;

    /**
     * Only the included settings binding is stored, and registering it as contained ties its
     * rebinding to this binding. The button and toolbar arguments are dropped.
     */
    protected AntiTheftBinding(Object obj, View view, int i, FloatingActionButton floatingActionButton, ProtectionSettingsBinding protectionSettingsBinding, Toolbar toolbar) {
        super(obj, view, i);
        this.contentMain = protectionSettingsBinding;
        setContainedBinding(this.contentMain);
    }

    public abstract void setActivity(AntiTheftActivity antiTheftActivity);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
