/*
 * Counts the app's started activities through the lifecycle callbacks: each start adds one and
 * each stop removes one. Only the step from zero to one or from one to zero notifies the
 * listeners, in the order they were added. init must run before getInstance returns anything but
 * null.
 */
package com.tellevik.tech.batterycare.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells whether the app is in the foreground (one of its activities is started) and reports each
 * change to its listeners.
 */
public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {
    private static ForegroundDetector instance;
    private final List<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Counts activities started but not yet stopped. While activity A hands over to B, B starts
     * before A stops, so the count goes 1, 2, 1 and no background event fires.
     */
    private int startedActivities;

    public interface ForegroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /** Creates the detector and registers it with the application, once per application start. */
    public static ForegroundDetector init(Application application) {
        instance = new ForegroundDetector();
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public static ForegroundDetector getInstance() {
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedActivities == 1) {
            for (ForegroundListener listener : listeners) listener.onBecameForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives whose start came
        // before registration.
        if (startedActivities > 0 && --startedActivities == 0) {
            for (ForegroundListener listener : listeners) listener.onBecameBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
