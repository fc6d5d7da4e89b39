/*
 * Hides the on-screen keyboard through the system InputMethodManager, taking a focused-view route
 * or a toggle route depending on the context type. It can also wire a whole view tree so that
 * touching any non-text view hides the keyboard. It also holds a check for JSON objects.
 */
package com.tellevik.tech.batterycare.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyboardUtils {
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideSoftInput((Activity) context);
        } else {
            // Without an Activity there is no focused view to use, so the keyboard state is
            // toggled instead; a toggle hides the keyboard only when it is currently shown.
            toggleSoftInput(context);
        }
    }

    public static void hideSoftInput(Activity activity) {
        // With no focused view there is no window token to pass, so nothing happens.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static boolean isJson(String s) {
        try {
            // Only a JSON object parses here; a JSON array such as "[1]" returns false.
            new JSONObject(s);
            return true;

        } catch (JSONException e) {
            return false;
        }
    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setupHideKeyboard(Activity activity, View view) {
        // Text fields get no listener, so tapping one does not hide the keyboard it needs.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboardOfWindow(activity);
                // Returning false leaves the touch unconsumed, so the view's own click handling
                // still works.
                return false;
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyboard(activity, innerView);
            }
        }
    }

    private static void hideKeyboardOfWindow(Activity activity) {
        InputMethodManager inputMethodManager = Objects.requireNonNull((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
