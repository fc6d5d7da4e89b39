/*
 * Exposes the ad, title and web views of a web content screen through public final fields that a
 * subclass fills.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.widget.DTextView;

public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final DTextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The toolbar argument is accepted but not stored, so holders of this type cannot reach it
   * through a field.
   */
  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Toolbar toolbar, DTextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
