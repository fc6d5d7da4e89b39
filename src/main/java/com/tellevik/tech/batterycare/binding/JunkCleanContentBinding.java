/*
 * Binds a CoordinatorLayout screen with a toolbar and the included content_junk_clean layout, held
 * as a nested JunkCleanActivityBinding. The activity stored by setActivity is pushed into the
 * nested binding on the next executeBindings, and invalidateAll and hasPendingBindings cover both
 * bindings. Bit 1 records a nested change, bit 2 records a new activity, and bit 4 records a full
 * invalidation.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.clean_cache.JunkCleanActivity;

public class JunkCleanContentBinding extends JunkCleanBindingBase {

    /**
     * Three slots: the root (0) hosts the include in slot 1, and the toolbar id maps to slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"content_junk_clean"}, new int[]{1}, new int[]{R.layout.content_junk_clean});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private final CoordinatorLayout coordinatorLayout;

    private long mDirtyFlags = -1L;

    public JunkCleanContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private JunkCleanContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved so that nested changes arrive through
        // onFieldChange.
        super(bindingComponent, root, 1
                , (JunkCleanActivityBinding) bindings[1]
                , (Toolbar) bindings[2]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Invalidates the included binding too, so that it redraws along with this one.
        contentJunkClean.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Either binding having work pending makes the whole screen report pending work.
        if (contentJunkClean.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(JunkCleanActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // ORing keeps any bits already set, for example 4 from the constructor stays set
            // alongside 2.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onContentChanged((JunkCleanActivityBinding) obj, fieldId);
            }
        }
        return false;
    }

    private boolean onContentChanged(JunkCleanActivityBinding auBinding, int fieldId) {
        switch (fieldId) {
            // Only field 0 is handled; any other id returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock keeps a concurrent setActivity from losing
            // its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        JunkCleanActivity activity = this.activity;

        // For example, dirty value 2 gives 2 & 6 = 2, so the activity is forwarded, while value 1
        // gives 0 and forwarding is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            contentJunkClean.setActivity(activity);
        }
        // The nested binding is executed on every pass so that its own dirty state is handled
        // here.
        ViewDataBinding.executeBindingsOn(contentJunkClean);
    }
}
