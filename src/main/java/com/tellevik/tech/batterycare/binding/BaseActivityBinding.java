/*
 * Abstract binding base that holds a user view model for subclasses to use.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.viewmodel.user.UserViewModel;

public abstract class BaseActivityBinding extends ViewDataBinding {
    /**
     * Left for subclasses to assign and read; nothing here sets it.
     */
    protected UserViewModel userViewModel;

    /**
     * Keeps no view references; userViewModel starts as null.
     */
    protected BaseActivityBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
