/*
 * Exercises the app's background parts through Android framework calls and checks their effects in
 * Robolectric's shadow managers. The parts covered are the reminder receiver posting notifications
 * and re-arming alarms after boot, the background service turning battery temperature into a
 * stored whole-degree value and refreshing the widget, and push messages becoming notifications
 * that link to a tip page. The tests also cover notifications being cleared and the tap target
 * changing as the app enters or leaves the foreground, the crash screen and the device-admin
 * callbacks. Notification and alarm checks go through the two managers held in fields, and helpers
 * read the latest notification or scan scheduled alarms by target component. Broadcasts are
 * delivered by idling the main looper.
 */
package com.tellevik.tech.batterycare.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import com.google.firebase.messaging.RemoteMessage;
import com.tellevik.tech.batterycare.CustomCrashActivity;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.ForegroundDetector;
import com.tellevik.tech.batterycare.screen.about.AboutUsActivity;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.screen.webview.WebViewActivity;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;
import com.tellevik.tech.batterycare.widget.widget_view.AdminReceiver;
import com.tellevik.tech.batterycare.widget.widget_view.AppWidgetProvider;
import com.tellevik.tech.batterycare.widget.widget_view.BackgroundService;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** J22-J27: reminders, background temperature, push, clear on foreground, crash screen, device admin. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both managers belong to the application, so their shadows read back every notification and
     * alarm the code under test posts or sets.
     */
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void reminderBroadcastPostsNotificationsAndBootRearmsAlarms() {
        // Two reminder broadcasts must give two separate notifications, so each post uses a new id
        // rather than replacing the one before.
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(2, posted.size());
        assertEquals(context.getString(R.string.txt_msg_notification_content_daily),
                shadowOf(posted.get(0)).getContentText().toString());
        // Reminders are posted on this named channel and open the home screen when tapped.
        assertEquals("BatterySaverMasterChannel", posted.get(0).getChannelId());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // The receiver stores the last id it used, so two reminders from an empty store leave 2.
        assertEquals(Integer.valueOf(2), new SharedPrefsStore(context).get("KEY_NOTIFICATION_ID", Integer.class));

        // With a temperature alarm index of 99, boot re-arms only the reminder; with index 0 the
        // background service alarm is set as well.
        new SharedPrefsStore(context).put("alarmTempIndex", 99);
        new AlarmReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(targets(AlarmReceiver.class.getName()));
        assertFalse(targets(BackgroundService.class.getName()));

        new SharedPrefsStore(context).put("alarmTempIndex", 0);
        new AlarmReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Two boots leave exactly two alarms, so the reminder armed on the first boot is replaced,
        // not doubled.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        assertTrue(targets(BackgroundService.class.getName()));
        assertTrue(targets(AlarmReceiver.class.getName()));
    }

    @Test
    public void backgroundServiceStoresWholeDegreesAndRefreshesWidgets() {
        int widget = shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppWidgetProvider.class, R.layout.widget_view);
        // Battery temperature is given in tenths of a degree Celsius, so 315 means 31.5; the
        // service keeps the whole part, 31, and the widget shows 31°C. The broadcast is sticky so
        // it is still there when the service reads the battery state.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        // create() alone is enough for the service to read, store and refresh; no start command is
        // sent.
        Robolectric.buildService(BackgroundService.class).create();
        idle();
        assertEquals(Integer.valueOf(31), new SharedPrefsStore(context).get("KEY_DEVICE_TEMP", Integer.class));
        TextView temperature = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widget).findViewById(R.id.widgetTemperature);
        assertEquals("31°C", temperature.getText().toString());
    }

    @Test
    public void pushMessageWithNotificationPostsTheTipLink() {
        // get() skips onCreate, so only onMessageReceived is exercised.
        FCMService service = Robolectric.buildService(FCMService.class).get();
        Bundle data = new Bundle();
        data.putString("KEY_URL_TIP", "https://pages.example/tips/heat");
        // A data-only message, with the tip link but no notification part, must post nothing.
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue("a message without a notification posts nothing", shadowOf(notifications).getAllNotifications().isEmpty());

        // These keys give the RemoteMessage a notification part with the given body, so the same
        // data now yields a notification.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Keep your phone cool");
        service.onMessageReceived(new RemoteMessage(data));
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Keep your phone cool", shadowOf(posted).getContentText().toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://pages.example/tips/heat", tap.getStringExtra("KEY_URL_TIP"));

        // Opening the home screen with the tap intent must pass the link on to the web page screen
        // as screen type 3; started intents without a component are skipped to reach that explicit
        // start.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        Intent page = shadowOf(home).getNextStartedActivity();
        while (page != null && page.getComponent() == null) page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("KEY_SCREEN_TYPE", -1));
        assertEquals("https://pages.example/tips/heat", page.getStringExtra("KEY_URL_TIP"));
        // A new bundle without the link checks that a later notification's tap intent carries no
        // link left from the earlier message.
        Bundle plain = new Bundle();
        plain.putString("gcm.n.e", "1");
        plain.putString("gcm.n.body", "Unplug at 80%");
        service.onMessageReceived(new RemoteMessage(plain));
        assertNull("a later message keeps no earlier link", shadowOf(latestNotification().contentIntent).getSavedIntent().getStringExtra("KEY_URL_TIP"));
    }

    @Test
    public void comingToTheForegroundClearsNotificationsAndSetsTheTapTarget() {
        // A notification posted while no activity is visible must be cleared as soon as an
        // activity comes to the foreground.
        notifications.notify(7, new Notification());
        assertTrue(ForegroundDetector.getInstance().isBackground());
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        assertTrue(ForegroundDetector.getInstance().isForeground());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // While an activity is in the foreground, a reminder tap opens the home screen.
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        idle();
        assertEquals(HomeActivity.class.getName(), tapTarget());

        // After pause and stop the app counts as background, and a reminder tap then targets the
        // last screen shown, here the about screen.
        about.pause().stop();
        assertTrue(ForegroundDetector.getInstance().isBackground());
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        idle();
        assertEquals("in the background a tap returns to the last screen", AboutUsActivity.class.getName(), tapTarget());
    }

    @Test
    public void crashScreenShowsTheVersionAndOffersItsActions() {
        // The crash library's configuration is supplied under its extra key; the screen must read
        // it at start and stay open.
        Intent crash = new Intent(context, CustomCrashActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig());
        CustomCrashActivity screen = Robolectric.buildActivity(CustomCrashActivity.class, crash).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.version)).getText().toString());
        // A null view is passed, so the method must work without its argument; the started intent
        // wraps the mail intent under Intent.EXTRA_INTENT, typed as an email message.
        screen.emailUs(null);
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertTrue("restart is offered", findByText(screen, R.string.btn_restart).hasOnClickListeners());
        assertTrue("close is offered", findByText(screen, R.string.btn_close).hasOnClickListeners());
    }

    @Test
    public void deviceAdminCallbacksStoreTheState() {
        // Each callback shows a toast and stores whether device admin is on; the disable request
        // returns the warning text shown before the user confirms.
        AdminReceiver admin = new AdminReceiver();
        admin.onEnabled(context, new Intent());
        assertEquals(context.getString(R.string.deviceAdminEnabled), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.TRUE, new SharedPrefsStore(context).get("KEY_DEVICE_MANAGER", Boolean.class));
        admin.onDisabled(context, new Intent());
        assertEquals(context.getString(R.string.deviceAdminDisabled), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, new SharedPrefsStore(context).get("KEY_DEVICE_MANAGER", Boolean.class));
        assertEquals(context.getString(R.string.deviceAdminDisableReq), admin.onDisableRequested(context, new Intent()));
    }

    @Test
    public void notificationIdsWrapAndTheReminderStartsAtEight() {
        // A stored id of 100 comes back as 1 after one reminder, so ids wrap instead of growing
        // without end.
        new SharedPrefsStore(context).put("KEY_NOTIFICATION_ID", 100);
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        idle();
        assertEquals(Integer.valueOf(1), new SharedPrefsStore(context).get("KEY_NOTIFICATION_ID", Integer.class));

        // The reminder's first run is set for 08:00 in the default time zone and then repeats
        // every hour.
        AlarmScheduler.scheduleReminderAlarm(context, AlarmReceiver.class);
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).getNextScheduledAlarm();
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(reminder.triggerAtTime);
        assertEquals(8, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, first.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_HOUR, reminder.interval);
    }

    /**
     * Returns the first view whose text matches the string resource; throws
     * IndexOutOfBoundsException, failing the test, when none matches.
     */
    private static android.view.View findByText(android.app.Activity screen, int text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Class name of the component the latest notification's tap intent opens.
     */
    private String tapTarget() {
        return shadowOf(latestNotification().contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /**
     * Takes the last entry of the shadow's list of posted notifications and throws if nothing has
     * been posted.
     */
    private Notification latestNotification() {
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        return posted.get(posted.size() - 1);
    }

    /**
     * True when any scheduled alarm's pending intent targets the named component, compared by
     * class name.
     */
    private boolean targets(String component) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (component.equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) return true;
        }
        return false;
    }

    /**
     * Runs 10 ms of main-looper time, enough here to deliver sent broadcasts and the work they
     * post.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
