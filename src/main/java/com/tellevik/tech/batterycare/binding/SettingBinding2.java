/*
 * Holds the settings screen's add-widget button, language entry, toolbar and widget-background
 * row, each taken once from the constructor. The SettingActivity variable is left for a subclass
 * to set through setActivity.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.screen.settings.SettingActivity;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DTextView;
import com.tellevik.tech.batterycare.widget.SettingItemView;

/**
 * Base for the activity_setting bindings. settingItem is the widget-background row and button the
 * add-widget button, under the names SettingActivity reads.
 */
public abstract class SettingBinding2 extends ViewDataBinding {
    @NonNull
    public final DButton button;
    @NonNull
    public final DTextView btnLanguage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SettingItemView settingItem;

    protected SettingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              DButton btnAddWidget, DTextView btnLanguage, Toolbar toolbar,
                              SettingItemView widgetBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        // Constructor order is button, language text, toolbar, then the setting row, which differs
        // from the field order above, so callers must follow the parameter list.
        this.button = btnAddWidget;
        this.btnLanguage = btnLanguage;
        this.toolbar = toolbar;
        this.settingItem = widgetBackground;
    }

    public abstract void setActivity(@Nullable SettingActivity activity);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for any id at this level; BR ids set nothing here.
        return false;
    }
}
