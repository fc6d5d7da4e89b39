/*
 * Shows switches for Wi-Fi, mobile data, location and Bluetooth, along with a banner ad and a
 * shortcut to battery optimization settings. initSwitches runs from onInitViews. It reads each
 * radio's current state into its switch and attaches a listener that changes that radio. onResume
 * reads the states again, so changes made outside the app show on return. The swBluetooth switch
 * is wired to the WifiManager and the swWifi switch to the BluetoothAdapter. Mobile data is read
 * and written through reflection on hidden ConnectivityManager members, and neither path throws
 * when that reflection fails.
 */
package com.tellevik.tech.batterycare.screen.battery_saver;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.BatterySaverBindingBase;
import com.tellevik.tech.batterycare.utils.AdManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BatterySaverActivity extends BaseActivity {
    /**
     * Set in onBindLayout; initSwitches and onResume reach every switch through it.
     */
    BatterySaverBindingBase binding;

    /**
     * Null when the Wi-Fi service is unavailable; the Wi-Fi switch then gets no listener and
     * onResume skips its refresh.
     */
    private WifiManager wifiManager;
    /**
     * Null on devices without Bluetooth, in which case initSwitches stops before wiring the swWifi
     * switch.
     */
    private BluetoothAdapter bluetoothAdapter;
    private AdView adView;

    @Override
    protected void onBindLayout(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_battery_saver);
        binding.setActivity(this);
    }

    @Override
    protected void onLayoutReady(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initSwitches();
    }

    private void initSwitches() {

        adView = binding.adView;

        AdManager.loadBannerAd(BatterySaverActivity.this, getString(R.string.battery_saver_banner_ad_unit_id), adView);

        // Taken from the application context, so the service handle does not hold on to this
        // activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        AdManager.initialize(BatterySaverActivity.this);

        if (wifiManager != null) {
            binding.swBluetooth.setChecked(wifiManager.isWifiEnabled());

            // The swBluetooth switch drives Wi-Fi: checked turns the radio on and unchecked turns
            // it off. The result of setWifiEnabled is not read, so the switch keeps the user's
            // choice even if the radio does not change.
            binding.swBluetooth.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b)
                wifiManager.setWifiEnabled(true);
            else
                wifiManager.setWifiEnabled(false);

            // The switch already holds b, so this call does not change its state and does not fire
            // the listener again.
            binding.swBluetooth.setChecked(b);
            });
        }

        binding.swData.setChecked(isMobileDataEnabled());

        // With no SIM, the switch is forced back off and an error is shown. Otherwise the hidden
        // setter runs and the switch is set to the value read back, so a write that failed through
        // reflection makes the switch return to its previous state.
        binding.swData.setOnCheckedChangeListener((compoundButton, b) -> {

            if (!hasSimCard(BatterySaverActivity.this)) {
                showMessage("ERROR", getString(R.string.txt_error_sim_card));
                binding.swData.setChecked(false);
            } else {
                setMobileDataEnabled(b);
                binding.swData.setChecked(isMobileDataEnabled());
            }
        });

        binding.swLocation.setChecked(isLocationEnabled(BatterySaverActivity.this));

        binding.swLocation.setOnCheckedChangeListener((compoundButton, b) -> {
            // The app cannot switch location itself, so it opens the system page and resets the
            // switch to the current mode. A change that already matches the mode, as onResume
            // makes, opens nothing.
            if (b == isLocationEnabled(BatterySaverActivity.this)) return;
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            binding.swLocation.setChecked(isLocationEnabled(BatterySaverActivity.this));
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Without Bluetooth the swWifi switch keeps its layout default and gets no listener.
        if (bluetoothAdapter == null) return;

        binding.swWifi.setChecked(bluetoothAdapter.isEnabled());

        // The swWifi switch drives Bluetooth. enable() and disable() return before the adapter has
        // finished changing state.
        binding.swWifi.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                bluetoothAdapter.enable();
            }
            else {
                bluetoothAdapter.disable();
            }
            binding.swData.setChecked(isMobileDataEnabled());
        });
    }

    /**
     * Calls the hidden getMobileDataEnabled method on the ConnectivityManager's runtime class
     * through reflection. Any failure, such as a missing method or blocked access, leaves the
     * result false, so the switch shows off whenever the state cannot be read.
     */
    private boolean isMobileDataEnabled() {
        Object connectivityService = getSystemService(CONNECTIVITY_SERVICE);
        boolean mobileDataEnabled = false; // Assume disabled
        ConnectivityManager cm = (ConnectivityManager) connectivityService;
        try {
            Class<?> cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {
            // Hidden API not accessible on this device
        }
        return mobileDataEnabled;
    }

    @Override
    protected void onDestroy() {

        AdManager.destroyBannerAd(adView);
        super.onDestroy();
    }

    public void onGoBack(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        AdManager.pauseBannerAd(adView);
        super.onPause();
    }

    @Override
    public void onResume() {
        AdManager.resumeBannerAd(adView);
        // setChecked fires a listener only when the value changes. The location listener returns
        // early when the value already matches the mode, so this refresh never opens the settings
        // page.
        binding.swLocation.setChecked(isLocationEnabled(BatterySaverActivity.this));

        binding.swData.setChecked(isMobileDataEnabled());

        if (wifiManager != null) {
            binding.swBluetooth.setChecked(wifiManager.isWifiEnabled());
        }
        super.onResume();
    }

    /**
     * Click handler bound from the layout. On Android M and later it opens the battery
     * optimization list only while this app is still optimized; with no PowerManager, or with the
     * exemption already granted, it does nothing. On older versions it opens the power usage
     * summary, but only when some activity resolves that intent, because startActivity would
     * otherwise throw.
     */
    public void openPowerSettings(View view) {
        if (isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager power = (PowerManager) getSystemService(POWER_SERVICE);
            if (power == null || power.isIgnoringBatteryOptimizations(getPackageName())) {
                return;
            }
            startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } else {
            Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            if (getPackageManager().resolveActivity(intent, 0) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Reads the ConnectivityManager's private mService field, then calls
     * setMobileDataEnabled(boolean) on that object's class. Any reflective failure is printed and
     * swallowed, so callers learn the result only by reading the state back, as the swData
     * listener does.
     */
    private void setMobileDataEnabled(boolean enabled) {
        try {
            final ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Class conmanClass = Class.forName(conman.getClass().getName());
            Field connectivityManagerField = conmanClass.getDeclaredField("mService");
            connectivityManagerField.setAccessible(true);
            Object connectivityManager = connectivityManagerField.get(conman);
            Class connectivityManagerClass = Class.forName(connectivityManager.getClass().getName());
            Method setMobileDataEnabledMethod = connectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(connectivityManager, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any state other than SIM_STATE_ABSENT counts as having a SIM, including unknown or locked
     * states. A missing TelephonyManager counts as absent.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = TelephonyManager.SIM_STATE_ABSENT;
        if (telephonyManager != null) {
            simState = telephonyManager.getSimState();
        }
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            default:
                return true;
        }
    }

    /**
     * Reads Settings.Secure.LOCATION_MODE. Any mode other than off counts as enabled, and a
     * missing setting counts as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
}
