/*
 * Binds the web content layout by mapping four ids to slots 1 to 4 of a five-slot array, with the
 * root at slot 0, and passing the ad, toolbar, title and web views up to WebContentBinding. No
 * data is bound, so the dirty-flag methods only set and clear one bit.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WebContentBindingImpl extends WebContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.toolbar, 1);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvTitle, 2);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.webView, 3);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.adView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public WebContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 4 (adView) first, then the toolbar (1),
        // tvTitle (2) and webView (3).
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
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
            // Clearing the flags is the whole pass, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
