/*
 * Binds the forgot-secure-code layout to two observable flags on the activity: one controls the
 * visibility of a button, the other the message text. setActivity marks the activity bit dirty and
 * requests a rebind. executeBindings then re-registers listeners on the flags and pushes their
 * values into the views, and onFieldChange marks a single bit when a registered flag later
 * changes.
 */
package com.tellevik.tech.batterycare.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.antiTheft.ForgotSecureCodeActivity;
import com.tellevik.tech.batterycare.utils.ViewUtils;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DEditText;
import com.tellevik.tech.batterycare.widget.DTextView;

public class ForgotSecureCodeBindingAltImpl extends ForgotSecureCodeBinding {
    private static final IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bound view at slot 2 with no id, whose visibility follows emailEnabled.
     */
    private final DButton mboundView2;
    // Dirty bits: 1 = emailEnabled, 2 = codeVisible, 4 = activity, 8 = everything
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        // Views with ids take slots 3 to 7; slots 1 and 2 are the bound message text and button.
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.ivShield, 4);
        viewsWithIds.put(R.id.ivCharger, 5);
        viewsWithIds.put(R.id.edtEmail, 6);
        viewsWithIds.put(R.id.adView, 7);
    }

    public ForgotSecureCodeBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedViews, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot numbers match the updateRegistration calls in executeBindings: 0 for
        // emailEnabled, 1 for codeVisible.
        switch (localFieldId) {
            case 0:
                return onChangeEmailEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCodeVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmailEnabled(ObservableBoolean emailEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeVisible(ObservableBoolean codeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(ForgotSecureCodeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Tells property listeners that binding id 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean emailEnabledValue = false;
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean emailEnabled = null;
        ObservableBoolean codeVisible = null;
        ForgotSecureCodeActivity activity = this.activity;
        boolean codeVisibleValue = false;
        if ((dirtyFlags & 15) != 0) {
            // 13 is bits 8, 4 and 1, and 14 is bits 8, 4 and 2. For example, a lone emailEnabled
            // change (1) gives 1 & 13 = 1 and 1 & 14 = 0, so only the button is refreshed, while
            // setActivity (4) refreshes both views.
            if ((dirtyFlags & 13) != 0) {
                if (activity != null) {
                    emailEnabled = activity.emailEnabled;
                }
                // Registering null, as happens when no activity is set, drops the listener for
                // this slot and leaves the value false.
                updateRegistration(0, emailEnabled);
                if (emailEnabled != null) {
                    emailEnabledValue = emailEnabled.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (activity != null) {
                    codeVisible = activity.codeVisible;
                }
                updateRegistration(1, codeVisible);
                if (codeVisible != null) {
                    codeVisibleValue = codeVisible.get();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            ViewUtils.setVisible(this.mboundView2, emailEnabledValue);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewUtils.setVisible(this.tvMessage, codeVisibleValue);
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
            // Bit 8 falls in both masks 13 and 14, so the next pass rebinds both views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    private ForgotSecureCodeBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed slots; views are cast from their slot indices.
        super(bindingComponent, root, 2, (AdView) bindings[7], (DEditText) bindings[6], (ImageView) bindings[5], (RelativeLayout) bindings[4], (Toolbar) bindings[3], (DTextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (DButton) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
