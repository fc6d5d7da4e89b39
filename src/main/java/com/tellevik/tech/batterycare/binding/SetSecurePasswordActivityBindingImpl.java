/*
 * Wires the set-password button's click to the activity's onClickedSetPassword. setActivity stores
 * the activity, sets dirty bit 1 and requests a rebind. executeBindings then reuses one
 * SetPasswordClickListener, points it at the activity and installs it on the button, or installs
 * null when there is no activity. Nothing is observed, so only setActivity and invalidateAll (bit
 * 2) cause a pass.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.R;

public class SetSecurePasswordActivityBindingImpl extends SetSecurePasswordActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        // Seven ids take slots 2 to 8. Slot 1 is the tagged button and slot 0 the root, for 9
        // slots in total.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivShield, 3);
        sViewsWithIds.put(R.id.ivCharger, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.etCode, 6);
        sViewsWithIds.put(R.id.etConfirmCode, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    /**
     * Kept in this class rather than the base class. It is the only view the binding pass changes.
     */
    private final com.tellevik.tech.batterycare.widget.DButton button;
    /**
     * Created on the first pass that has an activity and reused after that, so rebinding does not
     * allocate a new listener each time.
     */
    private com.tellevik.tech.batterycare.binding.SetSecurePasswordActivityBindingImpl.SetPasswordClickListener listener;

    private long mDirtyFlags = -1L;

    public SetSecurePasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SetSecurePasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in base order: root 0, ad view 8, code 6, confirm code 7, email 5,
        // charger 4, shield 3, toolbar 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (com.tellevik.tech.batterycare.widget.DEditText) bindings[6]
            , (com.tellevik.tech.batterycare.widget.DEditText) bindings[7]
            , (com.tellevik.tech.batterycare.widget.DEditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.button = (com.tellevik.tech.batterycare.widget.DButton) bindings[1];
        // Clears the button's binding tag, which mapBindings used to place it in slot 1.
        this.button.setTag(null);
        setRootTag(root);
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
    public void setActivity(com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 1 marks the activity change. The 3 mask in executeBindings covers this bit and
            // the invalidateAll bit 2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellevik.tech.batterycare.binding.SetSecurePasswordActivityBindingImpl.SetPasswordClickListener activityOnClickedSetPasswordAndroidViewViewOnClickListener = null;
        com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity activity = this.activity;

        // With a null activity the listener stays null. For example, setActivity(null) after a
        // real activity sets flag 1, skips this block and ends in setOnClickListener(null).
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {

                    activityOnClickedSetPasswordAndroidViewViewOnClickListener = ((this.listener) == null) ? (this.listener = new SetPasswordClickListener()) : this.listener;
                    // withActivity returns the same instance for a non-null activity, so the
                    // reused listener now forwards to the new activity.
                    activityOnClickedSetPasswordAndroidViewViewOnClickListener = activityOnClickedSetPasswordAndroidViewViewOnClickListener.withActivity(activity);
        }
        // Runs even when activity is null, so any earlier listener is replaced.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(activityOnClickedSetPasswordAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to whichever activity the last withActivity call stored. The binding holds
     * one instance and repoints it on every pass that has an activity.
     */
    public static class SetPasswordClickListener implements android.view.View.OnClickListener{
        private com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity activity;

        public SetPasswordClickListener withActivity(com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the result go straight to setOnClickListener
            // to clear it. Within this file, withActivity is only called with a non-null activity.
            return (activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Depends on withActivity having stored a non-null activity first, which
            // executeBindings does before installing the listener.
            this.activity.onClickedSetPassword(view); 
        }
    }
}
