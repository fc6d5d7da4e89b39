/*
 * Abstract base binding that holds a BindingViewModel for subclasses and passes the component,
 * root and observed-field count directly to ViewDataBinding.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.model.viewmodel.BindingViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

  protected BindingViewModel viewModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
