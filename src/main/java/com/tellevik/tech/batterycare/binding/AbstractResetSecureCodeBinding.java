/*
 * Holds the root layout, the ad view and the three code entry fields of the secure-code reset
 * screen for its bindings. Subclasses find the views and pass them through the constructor, which
 * keeps these five as fields.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.screen.antiTheft.ResetSecureCodeActivity;
import com.tellevik.tech.batterycare.widget.DButton;
import com.tellevik.tech.batterycare.widget.DEditText;

public abstract class AbstractResetSecureCodeBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final AdView adView;

    public final DEditText confirmCodeEdit;

    public final DEditText newCodeEdit;

    public final DEditText oldCodeEdit;

    /**
     * The argument order must match the subclass call. The edit fields arrive as confirm, new and
     * old, so swapping positions would wire the wrong view to each field.
     */
    protected AbstractResetSecureCodeBinding(final Object bindingComponent, final View root, final int localFieldCount, final RelativeLayout rootLayout, final AdView adView, final DButton btnReset, final DEditText confirmCodeEdit, final DEditText newCodeEdit, final DEditText oldCodeEdit, final ImageView ivCharger, final RelativeLayout ivShield, final Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.confirmCodeEdit = confirmCodeEdit;
        this.newCodeEdit = newCodeEdit;
        this.oldCodeEdit = oldCodeEdit;
    }

    public abstract void setActivity(@Nullable ResetSecureCodeActivity activity);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is accepted through the generic setter.
        return false;
    }
}
