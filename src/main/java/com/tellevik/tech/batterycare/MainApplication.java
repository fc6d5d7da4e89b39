/*
 * Application object that starts the app's services once per process: a crash error screen,
 * Crashlytics, Firebase messaging and analytics, a reminder alarm and foreground tracking. It
 * gives static access to itself and to analytics, builds the Dagger component lazily for
 * activities, wraps contexts for localization, passes memory warnings to Glide, and clears
 * notifications whenever the app returns to the foreground.
 */
package com.tellevik.tech.batterycare;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tellevik.tech.batterycare.base.ForegroundDetector;
import com.tellevik.tech.batterycare.network.NetworkModule;
import com.tellevik.tech.batterycare.screen.splash.SplashActivity;
import com.tellevik.tech.batterycare.service.AlarmReceiver;
import com.tellevik.tech.batterycare.service.AlarmScheduler;
import com.tellevik.tech.batterycare.utils.GlideUtils;
import com.tellevik.tech.batterycare.utils.Logger;

import io.fabric.sdk.android.Fabric;

/**
 * The localization delegate wraps both the base context and the application context, and this
 * class listens for the foreground detector's foreground and background events.
 */
public class MainApplication extends MultiDexApplication implements ForegroundDetector.ForegroundListener {
    private static final String TAG = MainApplication.class.getSimpleName();
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MainApplication instance;
    /**
     * Stays null until onCreate has run, so callers of getAnalytics before then receive null.
     */
    private static FirebaseAnalytics analytics;
    /**
     * Built on the first getComponent call, not in onCreate.
     */
    private AppComponent component;
    /**
     * Created at field initialization because attachBaseContext runs before onCreate and already
     * needs it.
     */
    LocalizationApplicationDelegate localizationDelegate = new LocalizationApplicationDelegate(this);
    private Class currentActivityClass;

    public static FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    /**
     * Only logs the crash library's lifecycle events; it changes nothing about how the error
     * screen behaves.
     */
    private static class ErrorActivityListener implements CustomActivityOnCrash.EventListener {
        @Override
        public void onLaunchErrorActivity() {
            Logger.error(TAG, "onLaunchErrorActivity()");
        }

        @Override
        public void onCloseAppFromErrorActivity() {
            Logger.error(TAG, "onCloseAppFromErrorActivity()");
        }

        @Override
        public void onRestartAppFromErrorActivity() {
            Logger.error(TAG, "onRestartAppFromErrorActivity()");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context passes through the localization delegate so resources follow the chosen
        // locale.
        super.attachBaseContext(localizationDelegate.attachBaseContext(base));
    }

    @Override
    public Context getApplicationContext() {
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public void onBecameForeground() {
        Logger.debug(TAG, "onBecameForeground");
        // Clearing every notification here means anything the app posted while in the background
        // disappears once the user opens the app.
        cancelNotifications();
    }


    @Override
    public void onBecameBackground() {
        Logger.debug(TAG, "onBecameBackground");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localizationDelegate.onConfigurationChanged(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Configured first so that a crash in the initialization below already routes to
        // CustomCrashActivity.
        configureErrorScreen();
        instance = this;

        // Set up Crashlytics
        Crashlytics crashlyticsKit = new Crashlytics();
        Fabric.with(this, crashlyticsKit);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        analytics = FirebaseAnalytics.getInstance(this);

        // Schedules the reminder alarm on every process start, with AlarmReceiver as the target.
        AlarmScheduler.scheduleReminderAlarm(this, AlarmReceiver.class);

        ForegroundDetector.init(this).addListener(this);
    }

    private void configureErrorScreen() {
        // Error screen settings: crash details and a restart button are shown, restarts go to
        // SplashActivity, and the library does not show the error screen for a crash that comes
        // within 2000 ms of the previous one, which stops a crash loop.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(Integer.valueOf(R.drawable.ic_ladybug))
                .restartActivity(SplashActivity.class)
                .errorActivity(CustomCrashActivity.class)
                .eventListener(new ErrorActivityListener())
                .apply();

    }


    @Override
    public void onLowMemory() {
        // Glide's memory caches are released before the framework's own handling runs.
        GlideUtils.getGlide(this).onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        GlideUtils.getGlide(this).onTrimMemory(level);
        super.onTrimMemory(level);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    private void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and in that case the cancel is skipped.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public AppComponent getComponent() {
        // The first call builds the component, and with it AppModule, whose constructor sets the
        // ApiClient cache; later calls return the same component.
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(getApplicationContext()))
                    .networkModule(new NetworkModule())
                    .build();
        }
        return component;
    }

    /**
     * Returns null until setCurrentActivityClass is called.
     */
    public Class getCurrentActivityClass() {
        return currentActivityClass;
    }

    public void setCurrentActivityClass(Class<? extends Activity> currentActivityClass) {
        this.currentActivityClass = currentActivityClass;
    }
}
