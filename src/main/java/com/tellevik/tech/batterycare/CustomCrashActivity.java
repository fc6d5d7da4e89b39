/*
 * Screen that CustomActivityOnCrash opens after an uncaught exception, as configured in
 * MainApplication. It reads the crash configuration carried by its launching intent, shows the app
 * version, and offers data-bound buttons to close the app, send a feedback email or restart.
 */
package com.tellevik.tech.batterycare;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.CustomCrashActivityBinding;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.widget.DTextView;

public class CustomCrashActivity  extends BaseActivity{
    CustomCrashActivityBinding binding;
    CaocConfig crashConfig;

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_crash);
        binding.setActivity(this);

    }

    @Override
    protected void onAfterInit(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The close and restart buttons need the config that the crash library puts in the intent,
        // so a launch without one finishes the screen.
        crashConfig = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (crashConfig == null) finish();
        ((DTextView) findViewById(R.id.version)).setText(String.valueOf(getString(R.string.txt_version) + AppUtils.getAppVersion(this)));
    }
    public void closeApp(View view) {
        CustomActivityOnCrash.closeApplication(this, crashConfig);
    }

    public void emailUs(View view) {
        AppUtils.sendFeedbackEmail(this);
    }

    /**
     * Restarts into the restart activity named in the config, which MainApplication sets to
     * SplashActivity.
     */
    public void restartApp(View view) {
        CustomActivityOnCrash.restartApplication(this, crashConfig);
    }
}
