/*
 * Reacts to the app gaining or losing device administrator rights. The system calls these methods:
 * onDisableRequested supplies the warning shown before the user removes the rights. onEnabled and
 * onDisabled each show a long toast and record the new state as the boolean KEY_DEVICE_MANAGER in
 * the private BatterySaverMasterSharedPref preferences.
 */
package com.tellevik.tech.batterycare.widget.widget_view;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tellevik.tech.batterycare.R;

public class AdminReceiver extends DeviceAdminReceiver {
    private void showToast(Context context, CharSequence string) {
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }

    public CharSequence onDisableRequested(Context context, Intent intent) {
        return context.getString(R.string.deviceAdminDisableReq);
    }

    public void onDisabled(Context context, Intent intent) {
        showToast(context, context.getString(R.string.deviceAdminDisabled));
        // apply() writes to disk asynchronously, but the new value is readable from these
        // preferences at once.
        context.getSharedPreferences("BatterySaverMasterSharedPref", Context.MODE_PRIVATE).
                edit().putBoolean("KEY_DEVICE_MANAGER", false).apply();
    }

    public void onEnabled(Context context, Intent intent) {
        showToast(context, context.getString(R.string.deviceAdminEnabled));
        context.getSharedPreferences("BatterySaverMasterSharedPref", Context.MODE_PRIVATE).
                edit().putBoolean("KEY_DEVICE_MANAGER", true).apply();
    }
}
