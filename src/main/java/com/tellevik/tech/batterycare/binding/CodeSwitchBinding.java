/*
 * Holds the switch row's two texts and its switch, each filled once by the constructor.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.widget.DTextView;

/**
 * Base for the item_setting_switch bindings.
 */
public abstract class CodeSwitchBinding extends ViewDataBinding {
    @NonNull
    public final DTextView desc;
    @NonNull
    public final SwitchCompat switchOnOff;
    @NonNull
    public final DTextView title;

    protected CodeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                DTextView desc, SwitchCompat switchOnOff, DTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.switchOnOff = switchOnOff;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id at this level, which data binding reads as the variable not being
        // handled, so passing a BR id here changes nothing.
        return false;
    }
}
