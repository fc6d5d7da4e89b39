/*
 * Binds the home screen layout: a drawer root, a coordinator layout inside it, and the
 * content_home layout included there as a nested binding. setActivity stores the HomeActivity and
 * marks it dirty. The next pass builds a menuIcon click listener from it and hands it to the
 * nested binding. Bit 0x1 marks a nested change, 0x2 a new activity and 0x4 a full invalidation.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeDrawerBindingImplB extends HomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include lives inside slot 1, its binding goes to slot 3, and the three ids take
        // slots 4 to 6, giving seven slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"content_home"},
            new int[] {3},
            new int[] {com.tellevik.tech.batterycare.R.layout.content_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.toolbar, 4);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.tvTitle, 5);
        sViewsWithIds.put(com.tellevik.tech.batterycare.R.id.navigation_view, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public HomeDrawerBindingImplB(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeDrawerBindingImplB(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.tellevik.tech.batterycare.binding.HomeActivityBinding) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.tellevik.tech.batterycare.widget.DTextView) bindings[5]
            );
        this.menuIcon.setTag(null);
        this.drawerLayout.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated together with this one, so a full refresh also redraws
        // content_home.
        contentHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentChange((com.tellevik.tech.batterycare.binding.HomeActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContentChange(com.tellevik.tech.batterycare.binding.HomeActivityBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 sets bit 0x1 and counts as handled; every other id is
                        // reported as not handled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.tellevik.tech.batterycare.screen.home.HomeActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Setting 0x2 tells the next pass to rebuild the listener; requestRebind then requests
            // that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock keeps any bit set during the pass for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellevik.tech.batterycare.screen.home.HomeActivity activity = mActivity;
        ClickHandler androidViewViewOnClickListenerActivityAndroidViewViewOnClickListener = null;
        // Example: after setActivity the flags are 0x2, and 0x2 & 0x6 = 2, so the listener is
        // rebuilt; flags of 0x1 alone give 0 and leave the listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                }
                androidViewViewOnClickListenerActivityAndroidViewViewOnClickListener = clickHandler.    bindActivity(activity);
            }

            // When activity is null the listener stays null, which detaches any earlier listener
            // from menuIcon.
            this.menuIcon.setOnClickListener(androidViewViewOnClickListenerActivityAndroidViewViewOnClickListener);
            this.contentHome.setHomeActivity(activity);
        }
        // Runs on every pass, so pending work in the nested layout is applied in the same pass.
        ViewDataBinding.executeBindingsOn(contentHome);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private com.tellevik.tech.batterycare.screen.home.HomeActivity value;
        public ClickHandler bindActivity(com.tellevik.tech.batterycare.screen.home.HomeActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller clear the listener rather than
            // install a handler without an activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards menu icon clicks to onClickTips on the bound activity.
            this.value.onClickTips(arg0); 
        }
    }
    private ClickHandler clickHandler;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
