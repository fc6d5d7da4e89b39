package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.viewmodel.user.UserViewModel;

public abstract class BaseActivityBinding extends ViewDataBinding {
    protected UserViewModel contentBinding;

    /**
     * Keeps no view references; contentBinding starts as null.
     */
    protected BaseActivityBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
