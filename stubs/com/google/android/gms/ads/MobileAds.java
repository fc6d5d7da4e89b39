package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads service's start-up call; there is no service to start.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
