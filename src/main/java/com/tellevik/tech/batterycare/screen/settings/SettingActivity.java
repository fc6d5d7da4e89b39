/*
 * Settings screen where a switch stores the widget-background preference and refreshes the app
 * widgets, a button opens the tips screen, and a language button swaps the app language. initView
 * creates the SharedPrefsStore, prepares the interstitial and then wires the views, so prefs
 * exists before setupViews reads it. The same preference key is read to set the switch and written
 * on each toggle.
 */
package com.tellevik.tech.batterycare.screen.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.SettingBinding2;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;
import com.tellevik.tech.batterycare.screen.tips.TipsActivity;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.Logger;
import com.tellevik.tech.batterycare.widget.widget_view.AppWidgetProvider;

import es.dmoral.toasty.Toasty;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private InterstitialAd interstitialAd;
    private SharedPrefsStore prefs;
    SettingBinding2 binding;

    /**
     * Builds the interstitial and attaches a listener that only logs load and close events;
     * closing the ad triggers no navigation.
     */
    private void loadInterstitialAd() {
        interstitialAd = AdManager.createInterstitialAd(this, getString(R.string.clean_system_ad_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onAdClosed() {
                Logger.debug("ADS TRACKING >>> onAdClosed", "clean_system_ad_interstitial_id");
            }

            @Override
            @SuppressLint("LongLogTag")
            public void onAdLoaded() {
                Logger.debug("ADS TRACKING >>> onAdLoaded", "clean_system_ad_interstitial_id");
            }
        });
    }

    private void setupViews() {
        AppUtils.checkPackageIntegrity(this);
        // The switch is set from the stored value before its listener is attached, so this
        // setChecked does not trigger a save.
        boolean isOnWidget = prefs.get("KEY_WIDGET_BACKGROUND", Boolean.class);
        binding.settingItem.getSwitchCompat().setChecked(isOnWidget);
        binding.settingItem.getSwitchCompat().setOnCheckedChangeListener((compoundButton, isChecked) -> {
            loadInterstitial();
            // Each toggle posts its own runnable, so the save, widget refresh and message follow
            // 500 ms later; two quick toggles post two runnables that run in order, and the last
            // one's isChecked is what stays stored.
            new Handler().postDelayed(() -> {
                hideLoading();
                prefs.put("KEY_WIDGET_BACKGROUND", isChecked);
                AppWidgetProvider.updateWidgets(SettingActivity.this);
                showMessage("SUCCESS", getString(R.string.txt_saved_setting_done));

            }, 500);
        });

        binding.button.setOnClickListener(view -> {
            Toasty.normal(this,getString(R.string.txt_tip_add_widget),2000).show();
            startActivity(new Intent(this,TipsActivity.class));
        });
        findViewById(R.id.btnLanguage).setOnClickListener(this);
    }

    private void showInterstitialAd() {
        AdManager.showInterstitialAd(interstitialAd);
    }

    @Override
    protected void initBinding(Bundle bundle) {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_setting);
        binding.setActivity(this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle bundle) {
        prefs = new SharedPrefsStore(this);
        loadInterstitialAd();
        setupViews();
    }



    /**
     * Shows the interstitial and finishes the screen; the View parameter is unused.
     */
    public void onGoBack(View view) {
        showInterstitialAd();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Any current language other than en, including vi, switches to en; only en switches to
        // vi.
        if (view.getId()==R.id.btnLanguage){
            // Toggle between English and Vietnamese
            if (getCurrentLanguage().toString().equalsIgnoreCase("en")){
                changeLanguage("vi");
            }else {
                changeLanguage("en");
            }
        }
    }
}
