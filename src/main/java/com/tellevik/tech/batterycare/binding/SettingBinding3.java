/*
 * Binds the settings screen's layout. The public constructor has mapBindings collect the root and
 * four id-listed views: toolbar, language button, widget background item and add-widget button.
 * The private constructor passes them to the superclass. No values are bound, so executeBindings
 * only clears the flags that invalidateAll sets.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.settings.SettingActivity;

public class SettingBinding3 extends SettingBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 4 after the root in slot 0, matching the size 5 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnLanguage, 2);
        sViewsWithIds.put(R.id.widgetBackground, 3);
        sViewsWithIds.put(R.id.btnAddWidget, 4);
    }

    private final android.widget.RelativeLayout rootLayout;

    // Bit 0x2 requests a full rebind
    private long dirtyFlags = -1;

    public SettingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is all this pass does; afterwards hasPendingBindings returns false until
            // the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private SettingBinding3(androidx.databinding.DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // Casts follow the superclass parameter order: add-widget button (slot 4), language button
        // (2), toolbar (1), then widget background (3).
        super(bindingComponent, root, 0, (com.tellevik.tech.batterycare.widget.DButton) bindings[4], (com.tellevik.tech.batterycare.widget.DTextView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1], (com.tellevik.tech.batterycare.widget.SettingItemView) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's binding tag once it is held, and setRootTag records this binding on
        // root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(SettingActivity activity) {
    }
}
