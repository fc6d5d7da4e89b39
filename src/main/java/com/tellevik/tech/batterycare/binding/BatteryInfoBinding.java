package com.tellevik.tech.batterycare.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.widget.DTextView;

/**
 * Base binding for the battery info layout. It holds one typed reference per bound view, so
 * screens can set text without looking views up.
 */
public abstract class BatteryInfoBinding extends ViewDataBinding {
  @NonNull
  public final DTextView BatteryHealth;

  @NonNull
  public final DTextView BatteryLevel;

  @NonNull
  public final DTextView BatteryStatus;

  @NonNull
  public final DTextView BatteryTemp;

  @NonNull
  public final DTextView BatteryType;

  @NonNull
  public final DTextView BatteryVoltage;

  @NonNull
  public final DTextView FastCharging;

  @NonNull
  public final DTextView PowerSource;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DTextView txtProgressBattery;

  /**
   * The card, toolbar and title views are passed in but not stored, so code holding this type can
   * reach only the fields above.
   */
  protected BatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DTextView BatteryHealth, DTextView BatteryLevel, DTextView BatteryStatus,
      DTextView BatteryTemp, DTextView BatteryType, DTextView BatteryVoltage,
      DTextView FastCharging, DTextView PowerSource, AdView adView, CardView card, Toolbar toolbar,
      DTextView tvTitle, DTextView txtProgressBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BatteryHealth = BatteryHealth;
    this.BatteryLevel = BatteryLevel;
    this.BatteryStatus = BatteryStatus;
    this.BatteryTemp = BatteryTemp;
    this.BatteryType = BatteryType;
    this.BatteryVoltage = BatteryVoltage;
    this.FastCharging = FastCharging;
    this.PowerSource = PowerSource;
    this.adView = adView;
    this.txtProgressBattery = txtProgressBattery;
  }
}
