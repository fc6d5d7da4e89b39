package com.tellevik.tech.batterycare.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;

import com.tellevik.tech.batterycare.MainApplication;

import io.reactivex.Observable;

/**
 * Tells whether the battery is charging, from the sticky battery broadcast, and opens the app's
 * store page.
 */
public final class BatteryStateProvider {
    private BatteryStateProvider() {
    }

    /** Emits once: true while the battery is charging or full on the charger. */
    public static Observable<Boolean> observe() {
        return Observable.fromCallable(() -> {
            Intent battery = MainApplication.getInstance()
                    .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        });
    }

    /** Opens the app's page in the store app, or on the store's web site when there is none. */
    public static void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
