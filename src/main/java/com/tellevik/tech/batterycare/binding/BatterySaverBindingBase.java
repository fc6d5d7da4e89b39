/*
 * Abstract base for the battery saver bindings that exposes the ad view and the four switches as
 * public final fields, which callers can reach directly. Subclasses pass the located views in a
 * fixed order and supply setActivity.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.screen.battery_saver.BatterySaverActivity;

public abstract class BatterySaverBindingBase extends ViewDataBinding {

    public final AdView adView;
    public final SwitchCompat swBluetooth;
    public final SwitchCompat swData;
    public final SwitchCompat swLocation;
    public final SwitchCompat swWifi;

    protected BatterySaverBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AdView adView
            , LinearLayout storageInfo
            , SwitchCompat swBluetooth
            , SwitchCompat swData
            , SwitchCompat swLocation
            , SwitchCompat swWifi
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.swBluetooth = swBluetooth;
        this.swData = swData;
        this.swLocation = swLocation;
        this.swWifi = swWifi;
    }

    /**
     * Each subclass decides whether the activity is stored or used.
     */
    public abstract void setActivity(BatterySaverActivity activity);

    /**
     * Rejects every variable id by returning false, so setActivity is the only typed setter
     * offered.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
