package com.tellevik.tech.batterycare.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Static ad helper: the ads service's start-up, banners, interstitials and native ads. Every
 * banner call accepts a null view and then does nothing.
 */
public final class AdManager {
    /** The interstitial preloaded by loadInterstitialAd and shown by showInterstitialAd(Activity). */
    private static InterstitialAd preloadedInterstitial;

    private AdManager() {
    }

    public static void initialize(Activity activity) {
        MobileAds.initialize(activity);
    }

    public static void loadBannerAd(Activity activity, String adUnitId, AdView adView) {
        if (adView == null) return;
        if (adView.getAdUnitId() == null) adView.setAdUnitId(adUnitId);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void pauseBannerAd(AdView adView) {
        if (adView != null) adView.pause();
    }

    public static void resumeBannerAd(AdView adView) {
        if (adView != null) adView.resume();
    }

    public static void destroyBannerAd(AdView adView) {
        if (adView != null) adView.destroy();
    }

    /** Creates an interstitial and starts loading it; the caller sets its listener and shows it. */
    public static InterstitialAd createInterstitialAd(Activity activity, String adUnitId) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    /** Preloads the interstitial that showInterstitialAd(Activity) shows later. */
    public static void loadInterstitialAd(Activity activity, String adUnitId) {
        preloadedInterstitial = createInterstitialAd(activity, adUnitId);
    }

    /** Shows the ad once it has loaded; an ad still loading, or none, is skipped. */
    public static void showInterstitialAd(InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isLoaded()) interstitialAd.show();
    }

    public static void showInterstitialAd(Activity activity) {
        showInterstitialAd(preloadedInterstitial);
    }

    /** Loads a native ad and, once it arrives, shows it in adView inside the container. */
    public static void loadNativeAd(Context context, FrameLayout container, UnifiedNativeAdView adView,
                                    String appId, String adUnitId) {
        new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(ad -> {
                    adView.setNativeAd(ad);
                    container.removeAllViews();
                    container.addView(adView);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
