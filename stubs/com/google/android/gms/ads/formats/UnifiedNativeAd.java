package com.google.android.gms.ads.formats;

/**
 * Stand-in for a native ad of the ads service; none is ever delivered.
 */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
