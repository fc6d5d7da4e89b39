/*
 * An untitled, non-cancelable dialog that shows the common_loading layout over a transparent
 * window background.
 */
package com.tellevik.tech.batterycare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.tellevik.tech.batterycare.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The context must be an Activity, because this cast throws otherwise.
        WeakReference<Activity> activityWeakReference = new WeakReference<>((Activity) context);
        setupDialog();
    }

    private void setupDialog() {
        // The title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the inherited back handling does not close it;
        // dismiss does.
        super.onBackPressed();
        dismiss();
    }
}
