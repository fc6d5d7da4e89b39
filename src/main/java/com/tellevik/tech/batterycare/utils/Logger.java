/*
 * Thin static wrappers over android.util.Log at the debug, info and error levels; each one turns a
 * null message into the text "null" before logging it.
 */
package com.tellevik.tech.batterycare.utils;

import android.util.Log;

/**
 * Static log helper: one method per level.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
