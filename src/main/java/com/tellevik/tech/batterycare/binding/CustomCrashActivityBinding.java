/*
 * Abstract base for the crash screen's binding. It forwards only the component, root and
 * observed-field count to ViewDataBinding and declares setActivity for the crash activity
 * variable.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.tellevik.tech.batterycare.CustomCrashActivity;
import com.tellevik.tech.batterycare.widget.DTextView;

public abstract class CustomCrashActivityBinding extends ViewDataBinding {

  protected CustomCrashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, DTextView tvInfo, DTextView tvName, DTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(CustomCrashActivity activity);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id, so assigning variables by id through setVariable has no
    // effect. setActivity is the typed entry point.
    return false;
  }
}
