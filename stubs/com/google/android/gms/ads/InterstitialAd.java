package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the full-screen ad of the ads service. It never fills: it is never loaded, and
 * show does nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
