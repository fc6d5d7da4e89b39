/*
 * Holds direct references to the views of a battery information screen, so callers can read or
 * fill them without looking them up by id. A subclass finds the views and hands them to the
 * protected constructor, which stores eleven of them in public final fields. The layout declares
 * no variables, so setVariable turns down every id.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.widget.DTextView;

public abstract class BatteryInfoBinding extends ViewDataBinding {
  @NonNull
  public final DTextView batteryHealth;

  @NonNull
  public final DTextView batteryLevel;

  @NonNull
  public final DTextView batteryStatus;

  @NonNull
  public final DTextView batteryTemp;

  @NonNull
  public final DTextView batteryType;

  @NonNull
  public final DTextView batteryVoltage;

  @NonNull
  public final DTextView fastCharging;

  @NonNull
  public final DTextView powerSource;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DTextView tvTitle;

  @NonNull
  public final DTextView txtProgressBattery;

  /**
   * The card and toolbar views are passed in but not stored, so code holding this type can reach
   * only the fields above.
   */
  protected BatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DTextView BatteryHealth, DTextView BatteryLevel, DTextView BatteryStatus,
      DTextView BatteryTemp, DTextView BatteryType, DTextView BatteryVoltage,
      DTextView FastCharging, DTextView PowerSource, AdView adView, CardView card, Toolbar toolbar,
      DTextView tvTitle, DTextView txtProgressBattery) {
    // The local field count tells the base class how many observable fields it tracks; the
    // subclasses shown pass zero, so no change listeners are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryHealth = BatteryHealth;
    this.batteryLevel = BatteryLevel;
    this.batteryStatus = BatteryStatus;
    this.batteryTemp = BatteryTemp;
    this.batteryType = BatteryType;
    this.batteryVoltage = BatteryVoltage;
    this.fastCharging = FastCharging;
    this.powerSource = PowerSource;
    this.adView = adView;
    this.tvTitle = tvTitle;
    this.txtProgressBattery = txtProgressBattery;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false for every id signals that no variable was set, so assigning a variable
    // through this method has no effect.
    return false;
  }
}
