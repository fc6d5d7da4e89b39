package com.google.android.gms.ads;

/**
 * Stand-in for the ad request of the ads service (ads are a service not rebuilt here).
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
