package com.google.android.gms.ads;

/**
 * Stand-in for the ad request of the ads service (ads are a service not rebuilt here).
 */
public final class AdRequest {
    /** The error code that every load reports: the service had no ad to fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
