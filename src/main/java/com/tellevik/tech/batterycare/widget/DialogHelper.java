/*
 * Shows the app's user feedback: a loading dialog, colour-coded toasts, an error dialog and an
 * update prompt. Loading show and hide are posted as tasks to a main-looper Handler, so they can
 * be called from any thread and run in the order they were posted. The last posted task is kept so
 * that release() can cancel it. Error and update alerts are built and passed to showStyledDialog,
 * which keeps one tracked alert by dismissing the previous one and then restyles its title and
 * message. The context is held weakly and fetched again on each use.
 */
package com.tellevik.tech.batterycare.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.utils.BatteryStateProvider;
import com.tellevik.tech.batterycare.utils.StringUtils;
import com.tellevik.tech.batterycare.utils.TypefaceCache;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;

public class DialogHelper implements DialogView {

    /**
     * Created lazily by the first showLoading task and reused afterwards; hideLoading dismisses it
     * in preference to pendingDialog.
     */
    private LoadingDialog loadingDialog;
    private LoadingDialog pendingDialog;
    private View rootView;
    private Toast toast;
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    /**
     * Weak, so this helper alone does not stop the context from being garbage collected; get() is
     * called at each use.
     */
    private WeakReference<Context> contextRef;
    private Handler handler;
    private Runnable pendingTask;

    public DialogHelper(Context context) {
        contextRef = new WeakReference<>(context);
        // Main looper, so posted dialog work runs on the UI thread whichever thread calls show or
        // hide.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void hideLoading() {
        // Only one dialog is dismissed per call: when the loading dialog was showing,
        // pendingDialog is left as it is.
        pendingTask = () -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                return;
            }
            if (pendingDialog != null && pendingDialog.isShowing()) {
                pendingDialog.dismiss();
            }
        };
        // This overwrites pendingTask, so release() can only cancel the most recently posted task.
        handler.post(pendingTask);
    }

    @Override
    public void release() {
        // This only drops references; it does not dismiss a dialog that is still showing.
        if (progressDialog != null) {
            progressDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        if (pendingDialog != null) {
            pendingDialog = null;
        }
        if (toast != null) {
            toast = null;
        }
        if (rootView != null) {
            rootView = null;
        }
        if (handler != null && pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
    }

    @Override
    public void showLoading() {
        pendingTask = () -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(contextRef.get());
            }
            // Repeated showLoading calls reuse the one dialog, and this guard stops a second
            // show() while it is visible.
            if (loadingDialog.isShowing()) {
                return;
            }
            loadingDialog.show();
        };
        handler.post(pendingTask);

    }

    @Override
    public void showMessage(String type, String message) {
        // Empty messages return before the switch; type strings other than the four cases below
        // also show nothing.
        if (StringUtils.isEmpty(message)) return;
        switch (type) {
            case "SUCCESS":
                Toasty.success(contextRef.get(),
                        message)
                        .show();
                break;
            case "WARNING":
                Toasty.warning(contextRef.get(),
                        message)
                        .show();
                break;
            case "INFO":
                Toasty.info(contextRef.get(),
                        message)
                        .show();
                break;
            // Errors get a dialog that stays until the user closes it, unlike the three toast
            // types.
            case "ERROR":
                showErrorDialog(message);
                break;

        }
    }

    @Override
    public void showUpdateDialog(DialogInterface.OnClickListener listener) {
        String message = contextRef.get().getString(R.string.txt_msg_content_update_app_version);
        // Not cancelable, so back or an outside tap cannot close it; the positive button gets no
        // listener from the builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get(), R.style.MaterialDialogTheme)
                .setTitle(contextRef.get().getString(R.string.txt_title_update_app_version))
                .setMessage(message)
                .setPositiveButton(R.string.action_ok, null)
                .setCancelable(false);

        final AlertDialog updateDialog = builder.create();
        updateDialog.setOnShowListener(dialogInterface -> alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> BatteryStateProvider.openStore(contextRef.get())));
        updateDialog.show();
        showStyledDialog(builder);
    }

    public void showErrorDialog(String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contextRef.get(), R.style.MaterialDialogTheme)
                .setMessage(message)
                .setPositiveButton(contextRef.get().getString(R.string.action_ok), null);

        showStyledDialog(alertDialogBuilder);

    }

    private void showStyledDialog(AlertDialog.Builder alertDialogBuilder) {
        // Dismissing first leaves one tracked alert on screen before the field is replaced by the
        // new dialog.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = alertDialogBuilder.show();

        // Must call show() prior to fetching views
        int textViewId = contextRef.get().getResources().getIdentifier("alertTitle", "id", "android");
        // The title's id is not public API, so it is resolved by name at runtime and searched in
        // the window's decor view.
        TextView titleView = alertDialog.getWindow().getDecorView().findViewById(textViewId);
        // An empty title means none was set, as in the error dialog, so the title styling is
        // skipped.
        if (titleView.length() > 0) {

            titleView.setTypeface(TypefaceCache.loadTypeface("fonts/Gotham_Light.otf", contextRef.get()));
            titleView.setLineSpacing(0, 1.5f);
        }

        // Same font and 1.5x line spacing as the title; the null check covers a dialog without a
        // message view.
        TextView textView = alertDialog.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTypeface(TypefaceCache.loadTypeface("fonts/Gotham_Light.otf", contextRef.get()));
            textView.setLineSpacing(0, 1.5f);
        }
    }
}
