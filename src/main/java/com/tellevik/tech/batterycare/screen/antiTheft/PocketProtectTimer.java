/*
 * Countdown that arms pocket protection on an AntiTheftActivity. Each tick puts the whole seconds
 * remaining into the shared countdownDialog. When it finishes, it sets pocketMode to 1, hides the
 * dialog and shows a success message.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import android.os.CountDownTimer;

import com.tellevik.tech.batterycare.R;

class PocketProtectTimer extends CountDownTimer {
    final AntiTheftActivity activity;

    PocketProtectTimer(AntiTheftActivity antiTheftActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = antiTheftActivity;
    }

    public void onTick(long millisUntilFinished) {

        // Integer division truncates, so 1500 ms remaining is shown as "1".
        activity.countdownDialog.setMessage(String.valueOf(millisUntilFinished / 1000));
    }

    public void onFinish() {
        activity.pocketMode = 1;
        activity.countdownDialog.hide();
        activity.showMessage("SUCCESS", activity.getString(R.string.txt_pocket_protection_enabled));
    }
}
