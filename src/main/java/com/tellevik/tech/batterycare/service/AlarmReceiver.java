/*
 * On boot, this receiver may arm a ten-minute repeating alarm that starts BackgroundService,
 * depending on the int stored under "alarmTempIndex" in the app's private preferences. It then
 * calls AlarmScheduler to re-arm the hourly reminder, naming itself as the target. Each later
 * reminder broadcast therefore arrives here and takes the notification branch.
 */
package com.tellevik.tech.batterycare.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.Logger;
import com.tellevik.tech.batterycare.widget.widget_view.BackgroundService;

/**
 * Handles two kinds of broadcast: boot completion re-arms both alarms, and any other broadcast,
 * including the reminder alarm, posts the reminder notification.
 */
public class AlarmReceiver extends BroadcastReceiver {

    String LOG_TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarm broadcasts built with an explicit class carry no action, so getAction() is null
        // and they take the notification branch. Only ACTION_BOOT_COMPLETED reaches the else
        // branch.
        if (intent.getAction() == null || context == null ||
                !intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
            String message = context.getString(R.string.txt_msg_notification_content_daily);
            AppUtils.showNotification(context, message, null);
            AppUtils.logAnalyticsEvent("AlarmReceiver");
        } else {
            SharedPreferences prefs = context.getSharedPreferences("BatterySaverMasterSharedPref", Context.MODE_PRIVATE);
            // An unset key yields 0, which is not 99, so the service alarm is armed by default.
            int autoCleanerInterval = prefs.getInt("alarmTempIndex", 0);
            if (autoCleanerInterval != 99) {
                Intent serviceIntent = new Intent(context, BackgroundService.class);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
                // boot, so the new alarm replaces the earlier one instead of adding a second.
                PendingIntent alarmIntent = PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmMgr != null) {
                    // 1000 * 60 * 10 = 600,000 ms, ten minutes, with the first run due
                    // immediately.
                    long repeatInterval = 1000 * 60 * 10;
                    long triggerTime = System.currentTimeMillis();
                    alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            repeatInterval,
                            alarmIntent);
                }
            }
            Logger.info(LOG_TAG, "onReceive: BOOT_COMPLETED");
            /* Set the alarm here. */
            AlarmScheduler.scheduleReminderAlarm(context, AlarmReceiver.class);
        }
    }
}
