package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stand-in for the localization library's application delegate (not served by any registry). The
 * chosen language is kept in the app's preferences and applied to every context handed through.
 */
public class LocalizationApplicationDelegate {
    private static final String PREFS = "LocalizationPrefs";
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";

    public LocalizationApplicationDelegate(Application application) {
    }

    /** Wraps the base context so that it uses the chosen language. */
    public Context attachBaseContext(Context base) {
        return wrap(base);
    }

    /** Applies the chosen language to the application context. */
    public Context getApplicationContext(Context appContext) {
        apply(appContext.getResources(), getLanguage(appContext));
        return appContext;
    }

    /** Applies the chosen language again after a configuration change. */
    public void onConfigurationChanged(Context context) {
        getApplicationContext(context);
    }

    /** The chosen language, or the device's language when none was chosen. */
    public static Locale getLanguage(Context context) {
        String language = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
        return new Locale(language);
    }

    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).commit();
        Locale.setDefault(new Locale(language));
    }

    /** A context whose configuration carries the chosen language. */
    public static Context wrap(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(getLanguage(base));
        return base.createConfigurationContext(configuration);
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
