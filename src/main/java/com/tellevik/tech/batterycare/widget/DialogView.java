package com.tellevik.tech.batterycare.widget;

import android.content.DialogInterface;

/**
 * Contract for a screen's loading dialog, its messages and the update prompt.
 */
public interface DialogView {
    void hideLoading();
    void showMessage(String type, String message);
    void showUpdateDialog(DialogInterface.OnClickListener listener);
    void release();
    void showLoading();
}
