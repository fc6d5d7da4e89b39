/*
 * Binds a RelativeLayout page that holds a toolbar, a title DTextView, a WebView and an AdView,
 * and passes these views to WebContentBinding. The views are located by id once, and then a rebind
 * is requested. Since no variables are bound, executeBindings only clears the dirty flag.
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

public class WebPageBinding extends WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four ids take slots 1 to 4 after the root at slot 0, matching the count of 5 below.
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

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ad view from slot 4 is passed first; the order follows the superclass constructor,
        // not the slot numbers.
        super(bindingComponent, root, 0
                , (AdView) bindings[4]
                , (Toolbar) bindings[1]
                , (DTextView) bindings[2]
                , (WebView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value here keeps hasPendingBindings true until executeBindings resets it
            // to zero.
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
     * With zero local fields there is nothing observed, so no change can trigger a rebind.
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
