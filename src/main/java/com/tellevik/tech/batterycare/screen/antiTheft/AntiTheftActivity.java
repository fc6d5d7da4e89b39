/*
 * Arms up to three anti-theft triggers (charger removal, motion and pocket) from switches and
 * opens EnterSecureCodeActivity when an armed one fires. A battery broadcast receiver keeps the
 * plugged and unplugged flags up to date. onSensorChanged turns accelerometer and proximity
 * readings into triggers. The 0/1 mode flags decide which triggers can act. Sensor listeners are
 * active only between onResume and onPause, while the receiver stays registered from initialize
 * until onDestroy.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.AntiTheftBinding;
import com.tellevik.tech.batterycare.screen.tips.TipsActivity;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;

public class AntiTheftActivity extends BaseActivity implements SensorEventListener {
    private AdView adView;
    /**
     * Created once in initialize; both countdown switches reuse it, changing its title and message
     * each time.
     */
    AlertDialog countdownDialog;
    /**
     * Both fields hold the system SENSOR_SERVICE; each registers and unregisters one sensor.
     */
    private SensorManager proximityManager, accelerometerManager;
    private Sensor accelerometer, proximitySensor;
    AntiTheftBinding binding;
    /**
     * The mode flags are 1 when armed. plugged and unplugged record the last charger state;
     * unplugged is set to 1 and never cleared here.
     */
    int pocketMode = 0, motionMode = 0, chargeMode = 0, plugged, unplugged;
    /**
     * acceleration and lastAcceleration are the current and previous magnitudes of the
     * acceleration vector; shake is a decaying sum of their differences.
     */
    private float shake, acceleration, lastAcceleration;

    private float[] accelerometerValues;
    private BroadcastReceiver chargerReceiver;

    public void onDestroy() {
        // Removes the receiver registered in setupChargerListener, so initialize must have run
        // first.
        unregisterReceiver(chargerReceiver);
        AdManager.destroyBannerAd(adView);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AdManager.pauseBannerAd(adView);
        super.onPause();
        // Unregistering here means motion and pocket triggers can't fire while this screen isn't
        // in the foreground.
        accelerometerManager.unregisterListener(this);
        proximityManager.unregisterListener(this);
    }

    public void onResume() {
        AdManager.resumeBannerAd(adView);
        super.onResume();
        // SENSOR_DELAY_UI delivers accelerometer events faster than SENSOR_DELAY_NORMAL does for
        // proximity.
        accelerometerManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        proximityManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onSetupLayout(Bundle savedInstanceState) {
        ((MainApplication) getApplication()).getComponent().inject(this);
        // initialize's setup methods read binding.contentMain, so binding must be set before they
        // run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anti_theft);
        binding.setActivity(this);
        adView = binding.contentMain.adView;
        AppUtils.checkPackageIntegrity(this);
    }

    @Override
    protected void onPreSetup(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetupViews(Bundle savedInstanceState) {
        AdManager.loadBannerAd(this,
                getString(R.string.anti_theft_mode_banner_ad_unit_id), adView);
        AdManager.loadInterstitialAd(this,
                getString(R.string.anti_theft_mode_full_ad_unit_id));
        initialize();
    }

    private void initialize() {
        this.proximityManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The two sensor types that onSensorChanged handles.
        this.proximitySensor = this.proximityManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        this.accelerometerManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        this.accelerometer = this.accelerometerManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Must exist before the switch listeners are attached, since turning a switch on shows
        // this dialog.
        this.countdownDialog = new AlertDialog.Builder(this).create();
        setupChargerListener();
        setupMotionListener();
        setupPocketListener();

        // The action on the snackbar opens TipsActivity.
        findViewById(R.id.fab).setOnClickListener((toolbar) -> {
            Snackbar snackbar;
            snackbar = Snackbar.make(toolbar, R.string.txt_how_to_work, Snackbar.LENGTH_SHORT);
            snackbar.setAction(getString(R.string.txt_watch), (view) ->
                    AppUtils.startActivityOfClass(this, TipsActivity.class));
            snackbar.show();
        });
    }

    private void setupChargerListener() {

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current charger state right
        // after registering, before any switch is used.
        registerReceiver(chargerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // EXTRA_PLUGGED is 0 on battery and otherwise names the power source; -1 is
                // returned when the extra is missing.
                int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

                // Only AC sets plugged. Other sources, such as USB, change neither flag.
                if (status == BatteryManager.BATTERY_PLUGGED_AC) {
                    plugged = 1;
                } else if (status == 0) {
                    unplugged = 1;
                    plugged = 0;
                    launchSecureCodeIfReady();
                }
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        binding.contentMain.switchCharger.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Arming needs plugged == 1 from an AC broadcast; otherwise the user is told to
                // connect the charger and the switch is turned back off.
                if (plugged != 1) {
                    showMessage("INFO", getString(R.string.txt_connect_charge));
                    binding.contentMain.switchCharger.setChecked(false);
                } else {
                    showMessage("SUCCESS", getString(R.string.txt_has_turned_on_charger_protection));
                    chargeMode = 1;
                    // plugged is 1 here, so this call does not launch anything. The launch comes
                    // later from the receiver once unplugging is seen.
                    launchSecureCodeIfReady();

                }
            } else {
                chargeMode = 0;
            }
        });
    }

    private void setupMotionListener() {
        shake = 0.00F;
        // Seeding with gravity makes the first reading at rest give a delta near 0, not a jump
        // from 0 to 9.81.
        acceleration = SensorManager.GRAVITY_EARTH;
        lastAcceleration = SensorManager.GRAVITY_EARTH;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Sets the music stream to volume index 20, with no flags, so no volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        binding.contentMain.switchMotion.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                countdownDialog.setTitle(getString(R.string.txt_motion_enable_in_five_seconds));
                countdownDialog.setMessage("5");
                // 5000 ms with 1000 ms ticks gives a five-second countdown, matching the "5"
                // shown. MotionProtectTimer sets motionMode when it ends.
                new MotionProtectTimer(this, 5000L, 1000L).start();
                countdownDialog.show();
                countdownDialog.setCancelable(false);
            } else {
                // Disarming takes effect at once, with no countdown.
                showMessage("SUCCESS", getString(R.string.txt_motion_protector_off));
                motionMode = 0;
            }
        });
    }

    private void setupPocketListener() {
        binding.contentMain.switchPocket.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                countdownDialog.setTitle(getString(R.string.txt_pocket_protection_will_be_enabled));
                countdownDialog.setMessage("5");
                // Same five-second countdown as motion. PocketProtectTimer sets pocketMode when it ends.
                new PocketProtectTimer(this, 5000L, 1000L).start();
                countdownDialog.show();
                countdownDialog.setCancelable(false);
            } else {
                showMessage("SUCCESS", getString(R.string.txt_pocket_protection_off));
                pocketMode = 0;
            }
        });
    }

    public void launchSecureCodeIfReady()
    {
        // Fires only when charge protection is armed and an unplug came after the last AC
        // broadcast. For example, armed on AC, then the cable is pulled: plugged becomes 0 and
        // unplugged 1, so the code screen opens. Resetting chargeMode makes it fire once per
        // arming.
        if ((plugged == 0) && (unplugged == 1) && (chargeMode == 1)) {
            Intent intent = new Intent(this, EnterSecureCodeActivity.class);
            startActivity(intent);
            chargeMode = 0;
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values.clone();

            float x = accelerometerValues[0];
            float y = accelerometerValues[1];
            float z = accelerometerValues[2];
            lastAcceleration = acceleration;
            // Magnitude of the acceleration vector; at rest it is about 9.81.
            this.acceleration = ((float) Math.sqrt(x * x + y * y + z * z));
            float delta = acceleration - lastAcceleration;
            // shake decays by 10% each event and adds the latest change. A jump from 9.81 to 11.0
            // adds 1.19, which crosses 0.5 at once, while small jitter fades out.
            shake = shake * 0.9F + delta;
            if (shake > 0.5) {
                if (motionMode == 1) {
                    Intent i = new Intent(this, EnterSecureCodeActivity.class);
                    startActivity(i);
                    finish();
                }
            }

        } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            float distance = event.values[0];
            // Readings from -4 to 4 are ignored. Only a reading beyond that range, such as 5, can
            // trigger pocket mode, for example when the sensor is uncovered.
            if (distance >= -4f && distance <= 4f) {
                return;
            }
            if (pocketMode == 1) {
                Intent i = new Intent(this, EnterSecureCodeActivity.class);
                startActivity(i);

                finish();
            }
        }
    }

    public void onGoBack(View v) {
        finish();
    }

    public void resetSecureCode(View view) {
        AppUtils.startActivityOfClass(this, ResetSecureCodeActivity.class);
    }
}
