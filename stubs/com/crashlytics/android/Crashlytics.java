package com.crashlytics.android;

/**
 * Stand-in for the crash-reporting kit (not served by any registry). It records nothing.
 */
public class Crashlytics {
}
