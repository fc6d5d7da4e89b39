/*
 * Maps the three views of the message dialog layout (title, message content and OK button) into
 * array slots 1 to 3, with the root in slot 0, and passes them to DialogBindingBase. With no
 * variables in the layout, the dirty-flag methods only set one bit on invalidation and clear it
 * when a pass runs.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogMessageBindingImplB extends DialogBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tv_dialog_message_title, 1);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tv_dialog_message_content, 2);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.btn_dialog_ok, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DialogMessageBindingImplB(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs four entries: slot 0 for the root and three for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogMessageBindingImplB(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in reverse slot order: OK button (3), message
        // content (2), title (1).
        super(bindingComponent, root, 0
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[3]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[2]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this narrows the flags to 0x1 and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass changes no view; it only clears the flags so no further work is reported.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
