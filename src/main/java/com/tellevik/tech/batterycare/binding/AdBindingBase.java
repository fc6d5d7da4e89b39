/*
 * Abstract data-binding base whose constructor passes only the binding component, root and local
 * field count on to ViewDataBinding.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class AdBindingBase extends ViewDataBinding {

    protected AdBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AdView adView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returning false tells the binding framework that no variable id is accepted here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
