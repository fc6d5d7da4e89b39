/*
 * Abstract base for the junk clean bindings that holds the nested content binding and the current
 * activity, and on construction links the nested binding to this one as its container.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.screen.clean_cache.JunkCleanActivity;

public abstract class JunkCleanBindingBase extends ViewDataBinding {

    public final JunkCleanActivityBinding contentJunkClean;

    /**
     * Protected so that subclasses can store it in setActivity and read it in executeBindings.
     */
    protected JunkCleanActivity activity;

    protected JunkCleanBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , JunkCleanActivityBinding contentJunkClean
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentJunkClean = contentJunkClean;
        setContainedBinding(this.contentJunkClean);
    }

    /**
     * Implementations record the activity and schedule a rebind that passes it on to the nested
     * binding.
     */
    public abstract void setActivity(JunkCleanActivity activity);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
