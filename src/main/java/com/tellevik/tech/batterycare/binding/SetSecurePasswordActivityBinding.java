/*
 * Abstract base for the set-secure-password screen binding. It keeps the root layout, the ad view,
 * and the code, confirm-code and email fields as public final views, plus the activity variable
 * for subclasses. The charger image, shield and toolbar arguments are accepted but not kept in
 * fields.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity;
import com.tellevik.tech.batterycare.widget.DEditText;

public abstract class SetSecurePasswordActivityBinding extends ViewDataBinding {
  public final AdView adView;

  public final DEditText etCode;

  public final DEditText etConfirmCode;

  public final DEditText etEmail;

  public final RelativeLayout rootLayout;

  /**
   * Set by the subclass's setActivity and read during a binding pass. It may be null before the
   * first call.
   */
  protected SetSecurePasswordActivity activity;

  protected SetSecurePasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, AdView adView, DEditText etCode,
      DEditText etConfirmCode, DEditText etEmail, ImageView ivCharger, RelativeLayout ivShield,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.adView = adView;
    this.etCode = etCode;
    this.etConfirmCode = etConfirmCode;
    this.etEmail = etEmail;
  }

  public abstract void setActivity(SetSecurePasswordActivity activity);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, so the activity can only be set through setActivity.
    return false;
  }
}
