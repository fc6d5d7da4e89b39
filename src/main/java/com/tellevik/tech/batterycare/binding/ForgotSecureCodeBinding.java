/*
 * Base binding for the forgot-secure-code screen. It exposes the ad, the email field and the
 * message text, and holds the activity that subclasses read observable state from.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.screen.antiTheft.ForgotSecureCodeActivity;
import com.tellevik.tech.batterycare.widget.DEditText;
import com.tellevik.tech.batterycare.widget.DTextView;

public abstract class ForgotSecureCodeBinding extends ViewDataBinding {
    public final AdView adView;
    public final DEditText edtEmail;

    /**
     * Set through setActivity; subclasses read its observable flags when binding.
     */
    protected ForgotSecureCodeActivity activity;
    public final DTextView tvMessage;

    public abstract void setActivity(ForgotSecureCodeActivity forgotSecureCodeActivity);

    /**
     * Of the views passed in, only the ad, email field and message text are stored. The image,
     * layout and toolbar arguments are dropped.
     */
    protected ForgotSecureCodeBinding(Object obj, View view, int i, AdView adView, DEditText dEditText, ImageView imageView, RelativeLayout relativeLayout, Toolbar toolbar, DTextView dTextView) {
        super(obj, view, i);
        this.adView = adView;
        this.edtEmail = dEditText;
        this.tvMessage = dTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
