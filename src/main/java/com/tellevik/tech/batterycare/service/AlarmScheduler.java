/*
 * Enables the given receiver component, then sets an inexact, device-waking alarm that broadcasts
 * to it every hour, anchored at 08:00:00 local time today.
 */
package com.tellevik.tech.batterycare.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Calendar;

public class AlarmScheduler {

    public static void scheduleReminderAlarm(Context context, Class<?> cls) {
        // Only hour, minute and second are reset, so the trigger keeps today's date and the
        // current milliseconds. If 08:00 has already passed, the alarm manager delivers the first
        // broadcast right away.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        /*Enable the receiver component*/
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        /*Schedule the hourly broadcast*/
        Intent alarm = new Intent(context, cls);
        // The fixed request code 1001 with FLAG_UPDATE_CURRENT means repeated calls replace this
        // one alarm rather than stacking more.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 1001, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_HOUR,
                    pIntent);
        }
    }
}
