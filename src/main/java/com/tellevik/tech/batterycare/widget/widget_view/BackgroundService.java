/*
 * Runs as an unbound service that listens for battery status broadcasts for as long as it lives.
 * The receiver is registered in onCreate and unregistered in onDestroy, so it follows the
 * service's lifetime. On every broadcast it stores the battery temperature in whole degrees under
 * KEY_DEVICE_TEMP and then asks AppWidgetProvider to refresh the widgets.
 */
package com.tellevik.tech.batterycare.widget.widget_view;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

import com.tellevik.tech.batterycare.storage.SharedPrefsStore;

public class BackgroundService extends Service {
    private TemperatureReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.receiver = new TemperatureReceiver();
        // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the current battery state
        // at once instead of waiting for the next change.
        registerReceiver(this.receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    public class TemperatureReceiver extends BroadcastReceiver {
        /**
         * Holds the latest raw reading in tenths of a degree; each broadcast overwrites it.
         */
        int temperature = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to 0 when the extra is missing. The broadcast reports tenths of a degree
            // Celsius; whole degrees are stored, as HomeActivity stores them.
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // Integer division truncates toward zero: 325 is stored as 32 and -15 as -1.
            new SharedPrefsStore(context).put("KEY_DEVICE_TEMP", temperature / 10);

            // Runs on every battery broadcast, including ones where only the level or the plug
            // state changed.
            AppWidgetProvider.updateWidgets(context);
        }
    }
}
