/*
 * Runs a cool-down screen whose scan ends after a fixed 1.5 s delay, not when any work finishes.
 * coolDown sets isScanning, starts the ScanningView animation, kills background apps and posts
 * finishScanRunnable. That runnable later stops the animation, clears isScanning, shows a success
 * alert and shows the interstitial ad. The interstitial and a native ad are set up during view
 * setup. The banner loads in initData and then follows onPause, onResume and onDestroy. isScanning
 * is public and observable so the layout, bound through setActivity, can react to the scan state.
 */
package com.tellevik.tech.batterycare.screen.cooldown_temp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.AbstractCoolDownTempBinding;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.Logger;
import com.tellevik.tech.batterycare.widget.ScanningView;

public class CoolDownTempActivity extends BaseActivity {
    private ScanningView scanningView;
    private Handler handler;
    private Runnable finishScanRunnable;
    AbstractCoolDownTempBinding binding;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * True from a coolDown tap until finishScanRunnable runs, and false before any tap.
     */
    public ObservableBoolean isScanning = new ObservableBoolean(false);

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        handler = new Handler();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cooldown_temperature);
        binding.setActivity(this);
        setupViews();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // adView is assigned in setupViews, so initViews must already have run; otherwise a null
        // view is passed here.
        AdManager.loadBannerAd(this, getString(R.string.cool_down_banner_ad_unit_id), adView);
        AdManager.initialize(this);
    }

    private void setupViews() {
        AppUtils.checkPackageIntegrity(this);
        loadInterstitialAd();
        loadNativeAd();

        // These reads need binding, which initViews sets before calling setupViews; coolDown and
        // finishScanRunnable both rely on scanningView.
        scanningView = binding.scanningView;
        adView = binding.adView;

        // Runs when the simulated cool down scan has finished
        finishScanRunnable = () -> {
            scanningView.stopAnimation();
            isScanning.set(false);
            showAlert("SUCCESS", getString(R.string.txt_msg_cool_down_success));
            // interstitialAd is created in loadInterstitialAd during setupViews, so it exists by
            // the time this runnable can run.
            AdManager.showInterstitialAd(interstitialAd);
        };
    }

    private void loadInterstitialAd() {
        interstitialAd = AdManager.createInterstitialAd(this, getString(R.string.clean_system_ad_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {

            @SuppressLint("LongLogTag")
            @Override
            public void onAdClosed() {
                Logger.debug("ADS TRACKING >>> onAdClosed", "clean_system_ad_interstitial_id");
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onAdLoaded() {
                Logger.debug("ADS TRACKING >>> onAdLoaded", "clean_system_ad_interstitial_id");
            }
        });
    }

    private void loadNativeAd() {
        // The native ad is placed into contentContainer, which exists as soon as binding has been
        // set.
        FrameLayout adFrameLayout = binding.contentContainer;
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.item_list_main_ad_unified, null, false);
            AdManager.loadNativeAd(this, adFrameLayout, adView, getString(R.string.admob_app_id), getString(R.string.unified_ad_unit_id));
        }
    }

    public void onGoBack(View view) {
        finish();
    }

    public void coolDown(View view) {
        isScanning.set(true);
        scanningView.setShowCircles(true);
        scanningView.startAnimation();

        AppUtils.killBackgroundApps(this, AppUtils.getHomePackageName(this));

        // The delay is 1500 milliseconds. Each tap posts the same runnable instance once more, and
        // removeCallbacks in onDestroy drops every pending post of it.
        handler.postDelayed(finishScanRunnable, 1500);
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyBannerAd(adView);
        // Without this, a scan still pending when the activity is destroyed would later show an
        // alert and an ad on a finished activity.
        handler.removeCallbacks(finishScanRunnable);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AdManager.pauseBannerAd(adView);
        super.onPause();
    }

    @Override
    public void onResume() {
        AdManager.resumeBannerAd(adView);
        super.onResume();
    }
}
