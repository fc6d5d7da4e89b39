/*
 * Exposes the code-entry screen's banner ad, charger image and four code fields as final view
 * references. Setting the EnterSecureCodeActivity variable is left to a subclass through
 * setActivity.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.screen.antiTheft.EnterSecureCodeActivity;
import com.tellevik.tech.batterycare.widget.DEditText;

/**
 * Base for the activity_enter_pin bindings: the four code fields in screen order and the banner.
 */
public abstract class EnterSecureCodeBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    /**
     * The constructor takes edtCode1 to edtCode4 as its fifth to eighth arguments in the same
     * order, so swapping arguments would swap which field each name refers to.
     */
    @NonNull
    public final DEditText edtCode1;
    @NonNull
    public final DEditText edtCode2;
    @NonNull
    public final DEditText edtCode3;
    @NonNull
    public final DEditText edtCode4;
    @NonNull
    public final ImageView ivCharger;

    protected EnterSecureCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AdView adView, DEditText edtCode1, DEditText edtCode2,
                                     DEditText edtCode3, DEditText edtCode4, ImageView ivCharger) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.edtCode1 = edtCode1;
        this.edtCode2 = edtCode2;
        this.edtCode3 = edtCode3;
        this.edtCode4 = edtCode4;
        this.ivCharger = ivCharger;
    }

    public abstract void setActivity(EnterSecureCodeActivity activity);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false here, so a variable set by BR id is not stored; setActivity is the typed
        // route.
        return false;
    }
}
