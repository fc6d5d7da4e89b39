/*
 * Home-screen widget receiver that builds one RemoteViews from stored preferences and pushes it to
 * a set of widget ids. Those are either the ids the system passes to onUpdate, or, when app code
 * calls updateWidgets, every id placed for this provider. Both paths meet in render, which reads a
 * new SharedPrefsStore on each call, so the widgets show whatever was stored last.
 */
package com.tellevik.tech.batterycare.widget.widget_view;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;

/**
 * The home-screen widget: shows the stored battery temperature and the used storage and memory
 * percentages, on the background that KEY_WIDGET_BACKGROUND selects.
 */
public class AppWidgetProvider extends android.appwidget.AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        render(context, appWidgetManager, appWidgetIds);
    }

    /** Renders every placed widget again from the stored figures. */
    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Asks the manager for each id bound to this class, so every copy on the home screen gets
        // the same views.
        render(context, manager, manager.getAppWidgetIds(new ComponentName(context, AppWidgetProvider.class)));
    }

    private static void render(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        SharedPrefsStore prefs = new SharedPrefsStore(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_view);
        // Each stored figure is joined to its unit, so a stored 31 shows as "31°C" and 64 as
        // "64%".
        views.setTextViewText(R.id.widgetTemperature, prefs.get("KEY_DEVICE_TEMP", Integer.class) + "°C");
        views.setTextViewText(R.id.widgetStorage, prefs.get("KEY_USED_STORAGE_PERCENT", Integer.class) + "%");
        views.setTextViewText(R.id.widgetMemory, prefs.get("KEY_USED_MEMORY_PERCENT", Integer.class) + "%");
        // True picks the dark background and false the light one; RemoteViews calls
        // setBackgroundResource on the root view by method name.
        views.setInt(R.id.widgetRoot, "setBackgroundResource", prefs.get("KEY_WIDGET_BACKGROUND", Boolean.class)
                ? R.drawable.bg_widget_dark : R.drawable.bg_widget_light);
        manager.updateAppWidget(appWidgetIds, views);
    }
}
