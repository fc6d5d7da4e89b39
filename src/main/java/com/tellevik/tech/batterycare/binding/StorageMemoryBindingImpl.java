/*
 * Binds the storage and memory statistics layout. Twelve ids map to slots 1 to 12, mapBindings
 * fills a thirteen-slot array with the root at slot 0, and the constructor casts the slots and
 * passes them to StatisticsBinding. Nothing in the layout is bound to data, so the dirty flag only
 * records that a pass is owed, and executeBindings clears it without changing any view.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StorageMemoryBindingImpl extends StatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.toolbar, 1);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.storageProgress, 2);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.storageInfo, 3);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvTotalStorage, 4);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvUsedStorage, 5);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvFreeStorage, 6);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.memoryProgress, 7);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.memoryInfo, 8);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvTotalMemory, 9);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvUsedMemory, 10);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvFreeMemory, 11);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.adView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public StorageMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen entries: slot 0 for the root and twelve for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StorageMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the ad view (slot 12)
        // comes first, then memoryInfo (8) and memoryProgress (7) before storageInfo (3) and
        // storageProgress (2). A swap between views of different types fails at the cast, but
        // swapping two DTextView slots, say tvFreeMemory (11) and tvFreeStorage (6), would
        // silently fill the wrong fields.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[11]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[6]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[9]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[4]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[10]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and requests the first pass.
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
            // The pass only clears the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
