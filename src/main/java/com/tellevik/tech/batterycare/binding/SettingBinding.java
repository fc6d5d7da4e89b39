/*
 * Binds the settings screen layout by locating the toolbar, language text, widget background item
 * and add-widget button. No values are observed, so a pass only clears the dirty state.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.settings.SettingActivity;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DTextView;
import com.tellevik.tech.batterycare.widget.SettingItemView;

public class SettingBinding extends SettingBinding2 {
    private static final IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll sets 2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        // These are slots 1 to 4 in the bindings array; slot 0 holds the root layout.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.btnLanguage, 2);
        viewsWithIds.put(R.id.widgetBackground, 3);
        viewsWithIds.put(R.id.btnAddWidget, 4);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedViews, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent type by slot: add-widget button (4), language text (2), toolbar
        // (1), widget background (3).
        super(bindingComponent, root, 0, (DButton) bindings[4], (DTextView) bindings[2], (Toolbar) bindings[1], (SettingItemView) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root now that mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass as soon as the views are mapped.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(SettingActivity settingActivity) {
    }
}
