/*
 * Binds a dialog layout with a RelativeLayout root and three DTextViews registered under the
 * title, content and OK ids, and passes them to DialogBindingBase. The views are found by id once,
 * and then the binding marks itself dirty. A rebind only resets the flag, since nothing is bound
 * to data.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.widget.DTextView;

public class DialogMessageBinding2 extends DialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three ids take slots 1 to 3; with the root in slot 0, this gives the 4 slots requested
     * below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_message_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_message_content, 2);
        sViewsWithIds.put(R.id.btn_dialog_ok, 3);
    }

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DialogMessageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in reverse slot order: slot 3, then slot 2, then slot 1.
        super(bindingComponent, root, 0
                , (DTextView) bindings[3]
                , (DTextView) bindings[2]
                , (DTextView) bindings[1]
        );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike the other single-layout bindings here, the dirty value is 1; any nonzero
            // value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
