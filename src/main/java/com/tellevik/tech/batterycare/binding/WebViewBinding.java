/*
 * Binds a RelativeLayout page with a toolbar, a title DTextView, a WebView and an AdView, and
 * gives them to WebContentBinding. The constructor maps the views by id, attaches this binding to
 * the root and requests a rebind. Nothing is bound to data, so executing bindings only resets the
 * dirty flag.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.widget.DTextView;

public class WebViewBinding extends com.tellevik.tech.batterycare.binding.WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 4 and the root fills slot 0, which is why mapBindings is given 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: ad view (slot 4), toolbar (1),
        // title (2), then WebView (3).
        super(bindingComponent, root, 0
                , (AdView) bindings[4]
                , (Toolbar) bindings[1]
                , (DTextView) bindings[2]
                , (WebView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, which hasPendingBindings reports until
            // executeBindings sets it to zero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * No observable fields are registered, so every call returns false.
     */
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
