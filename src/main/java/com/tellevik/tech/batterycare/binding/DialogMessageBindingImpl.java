/*
 * Binds the message dialog layout by locating its title, content and two button views. Nothing is
 * data-bound, so each rebind only clears the dirty state.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DTextView;

public class DialogMessageBindingImpl extends DialogMessageBinding {
    /**
     * The layout includes no other layouts.
     */
    private static final IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits are set at the start, so the binding reports pending work until the first pass.
     * invalidateAll sets bit 1.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        // These are slot indices in the bindings array filled by mapBindings; slot 0 is the root
        // view.
        viewsWithIds.put(R.id.tv_dialog_message_title, 1);
        viewsWithIds.put(R.id.tv_dialog_message_content, 2);
        viewsWithIds.put(R.id.btn_dialog_cancel, 3);
        viewsWithIds.put(R.id.btn_dialog_ok, 4);
    }

    public DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views with ids.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot: 3 and 4 are the cancel and OK buttons, 2 is the content text and
        // 1 is the title.
        super(bindingComponent, root, 0, (DButton) bindings[3], (DButton) bindings[4], (DTextView) bindings[2], (DTextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
