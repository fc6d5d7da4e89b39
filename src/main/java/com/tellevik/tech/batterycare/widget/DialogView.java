package com.tellevik.tech.batterycare.widget;

import android.content.DialogInterface;

/**
 * Contract for dialogs that show a title and message with a confirm listener.
 */
public interface DialogView {
    void showDialog();
    void setTitleAndMessage(String title, String message);
    void setOnConfirmListener(DialogInterface.OnClickListener listener);
    void hide();
    void dismiss();
}
