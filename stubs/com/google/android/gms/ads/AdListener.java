package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener of the ads service; every callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
