/*
 * Screen that shows live battery figures taken from the system battery-changed broadcast.
 * batteryReceiver parses each intent and writes formatted text into the bound views, using
 * healthText, plugText and statusText to turn BatteryManager constants into labels. The receiver
 * is registered in startFlow and onResume and unregistered in onPause. The banner ad in adView is
 * paused, resumed and destroyed with the lifecycle, and startFlow also shows an interstitial.
 */
package com.tellevik.tech.batterycare.screen.battery_info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.BatteryInfoBinding;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;

public class BatteryInfoActivity extends BaseActivity {

    BatteryInfoBinding binding;

    @Override
    protected void onDestroy() {
        AdManager.destroyBannerAd(this.adView);
        super.onDestroy();
    }

    public void onGoBack(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        AdManager.pauseBannerAd(this.adView);
        // Unregistering here pairs with the registration in onResume, so the receiver does not
        // update views while the screen is paused.
        unregisterReceiver(this.batteryReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        AdManager.resumeBannerAd(this.adView);
        // This is a sticky broadcast, so registering for it delivers the latest battery state at
        // once and the rows refresh on every resume.
        registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        super.onResume();
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_battery_info);
        // adView must be taken from the binding here because onPause, onResume and onDestroy all
        // use it.
        this.adView = this.binding.adView;
        AppUtils.checkPackageIntegrity(this);
    }

    @Override
    protected void startFlow(Bundle savedInstanceState) {
        registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        AdManager.loadBannerAd(this, this.getString(R.string.battery_info_banner_ad_unit_id), this.adView);
        AdManager.showInterstitialAd(this);
    }

    private AdView adView;

    // Fills the info rows from each battery-changed broadcast, or dashes when no battery is present.
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extra keys come from string resources, not BatteryManager constants. Any key that
            // does not match an extra in the intent yields that line's default: false, null, -1 or
            // 0.
            boolean isPresent = intent.getBooleanExtra(getString(R.string.present), false);
            String technology = intent.getStringExtra(getString(R.string.technology));
            int plugged = intent.getIntExtra(getString(R.string.plugged), -1);
            int scale = intent.getIntExtra(getString(R.string.scale), -1);
            int health = intent.getIntExtra(getString(R.string.health), 0);
            int status = intent.getIntExtra(getString(R.string.status), 0);
            int rawlevel = intent.getIntExtra(getString(R.string.level), -1);
            int voltage = intent.getIntExtra(getString(R.string.voltage), 0);
            boolean fastchargeStatus = intent.getBooleanExtra(getString(R.string.fastcharge_status), false);
            int temperature = intent.getIntExtra(getString(R.string.temperature), 0);
            if (isPresent) {
                int level = 0;
                // Guards against missing extras and a zero scale, which would divide by zero. For
                // example, level 45 of scale 50 gives 90, while -1 or a scale of 0 leaves 0%.
                if (rawlevel >= 0 && scale > 0) {
                    level = (rawlevel * 100) / scale;
                }
                binding.batteryType.setText(String.valueOf(level + "%"));
                binding.batteryStatus.setText(technology);
                binding.fastCharging.setText(plugText(plugged));
                // Voltage is divided by 1000 for display, so 3850 shows as " 3.85 V".
                binding.batteryVoltage.setText(String.valueOf(" " + ((float) voltage) / 1000.0f + " V"));
                binding.batteryTemp.setText(statusText(status));
                binding.batteryLevel.setText(healthText(health));
                binding.batteryHealth.setText(String.valueOf(" " + fastchargeStatus));
                binding.tvTitle.setText(String.valueOf(level + "%"));
                // Divided by 10, so 312 becomes 31.2, and that value is also passed to
                // AppUtils.celsiusToFahrenheit for the second figure.
                float temp = ((float) temperature) / 10.0f;
                binding.powerSource.setText(String.valueOf(" " + temp + " C / " + AppUtils.celsiusToFahrenheit(temp) + " F"));
                return;
            }
            // With no battery present, every row and the title are set to a dash.
            binding.tvTitle.setText("-");
            binding.batteryType.setText("-");
            binding.batteryStatus.setText("-");
            binding.fastCharging.setText("-");
            binding.powerSource.setText("-");
            binding.batteryVoltage.setText("-");
            binding.batteryTemp.setText("-");
            binding.batteryLevel.setText("-");
            binding.batteryHealth.setText("-");
        }
    };

    /**
     * Maps the BatteryManager health codes to labels. Any other code, including the default 0 used
     * when the extra is missing, yields "Unknown".
     */
    private String healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "Over Heat";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "Over Voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "Failure";
            default:
                return "Unknown";
        }
    }

    /**
     * Only AC and USB have labels; any other value, such as wireless or the -1 default, falls to
     * "Unknown".
     */
    private String plugText(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "USB";
            default:
                return "Unknown";
        }
    }

    /**
     * Maps the charging status codes. The default 0 from a missing extra, and any unlisted code,
     * give "Unknown".
     */
    private String statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not Charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            default:
                return "Unknown";
        }
    }
}
