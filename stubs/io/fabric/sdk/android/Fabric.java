package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the crash-reporting starter (not served by any registry). It starts nothing.
 */
public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Crashlytics... kits) {
    }
}
