/*
 * Static helpers used across the app: posting notifications, launching share, feedback, rating and
 * battery-usage screens, stopping other apps' background processes, and small view, animation and
 * conversion utilities. showNotification drives the main path: it builds the notification, lets
 * createContentIntent pick the activity a tap opens from ForegroundDetector's state, posts under
 * the id read from SharedPrefsStore, then advances that stored counter. The fallbacks in
 * sendFeedbackEmail and showBatteryUsage cast the context to BaseActivity to show a message, and
 * several helpers start activities directly from the given context.
 */
package com.tellevik.tech.batterycare.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.base.ForegroundDetector;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;
import com.tellevik.tech.batterycare.core.event.ScanEvent;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.widget.widget_view.AppWidgetProvider;

import java.util.List;

public class AppUtils {


    public AppUtils() {
    }

    /**
     * When no mail client exists, the fallback casts context to BaseActivity, so callers must
     * pass one.
     */
    public static void sendFeedbackEmail(Context context) {
        Intent email = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle email messages.
        email.setType("message/rfc822");
        String id = "support";
        String emailAddress = id + "@mail.example";
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        email.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
        email.putExtra(Intent.EXTRA_TEXT, "body of email");
        try {
            context.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.showMessage("INFO", "There are no email clients installed.");
        }

    }

    /**
     * Walks every installed application and asks ActivityManager to kill its background processes.
     * It skips this app, the packages named "system" and "com.android.systemui", and the
     * packageName passed in. If ActivityManager is unavailable, every entry is skipped, so nothing
     * is killed.
     */
    public static void killBackgroundApps(Context context, String packageName) {
        //Kill all running background process other than some selected.
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo packageInfo : packages) {
            if(packageInfo.packageName.equals(context.getPackageName())) continue;
            if(packageInfo.packageName.equals("system")) continue; //Ignore other system packages
            if(packageInfo.packageName.equals("com.android.systemui")) continue; //Ignore other system packages

            if(packageInfo.packageName.equals(packageName)) continue; //Ignore forground app
            if(activityManager == null) continue;
            activityManager.killBackgroundProcesses(packageInfo.packageName);
        }
    }

    /*
     * Get process name of the default home screen.
     *
     * @return The processName of the home screen activity.
     */
    public static String getHomePackageName(Context context) {
        // Resolves the activity the system would launch for ACTION_MAIN with CATEGORY_HOME and
        // returns its process name, which is not necessarily the same as its package name.
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        return resolveInfo.activityInfo.processName;
    }

    /**
     * Reads the counter stored under "KEY_NOTIFICATION_ID" through a fresh SharedPrefsStore;
     * showNotification uses it as the notification id.
     */
    private static int getNotificationId(Context context) {
        SharedPrefsStore prefsStore = new SharedPrefsStore(context);
        return prefsStore.get("KEY_NOTIFICATION_ID", Integer.class);
    }

    /**
     * Checks that some activity resolves ACTION_POWER_USAGE_SUMMARY before starting it. When none
     * does, the context is cast to BaseActivity to show an error, so that path needs an activity
     * context.
     */
    public static void showBatteryUsage(Context context) {
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        //Validate available activity
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        } else {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.showMessage("ERROR", "Battery usage was not found.");
        }
    }

    /**
     * Shares a plain-text recommendation containing this app's store listing URL, built from the
     * package name. Any exception from building or starting the chooser is swallowed.
     */
    public static void shareApp(Context context) {
        try {
            String appUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.appName));
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + appUrl + " \n\n");
            context.startActivity(Intent.createChooser(sendIntent, "Choose One..."));
        } catch (Exception e) {
        }
    }

    /**
     * Searches the activities that accept a plain-text ACTION_SEND for one whose lowercased
     * package name starts with the prefix in the check, and pins the share intent to that package.
     * If none matches, the intent is replaced by an ACTION_VIEW of the web sharer URL with the
     * listing link appended, which opens in whatever app handles that URL.
     */
    public static void shareAppViaFacebook(Context context) {
        String utmLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        boolean facebookAppFound = false;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Let me recommend you this application");
        shareIntent.putExtra(Intent.EXTRA_TEXT, utmLink);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo ri : activityList) {
            if (ri.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                shareIntent.setPackage(ri.activityInfo.packageName);
                facebookAppFound = true;
                break;
            }
        }
        if (!facebookAppFound) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + utmLink;
            shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        }
        context.startActivity(shareIntent);
    }

    public static void showRateDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String text = "Please, rate the app at PlayMarket";
        builder.setTitle("Rate Application");
        builder.setMessage(text);
        builder.setPositiveButton("RATE", (dialog, which) -> {
            String urlString = "https://play.google.com/store/apps/details?id=";
            try {
                PackageManager pm = context.getPackageManager();
                pm.getPackageInfo("com.android.vending", 0);
                urlString = "market://details?id=";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString + context.getPackageName())));
        });
        builder.setNegativeButton("CANCEL", null);
        builder.show();
    }

    /**
     * Wraps after 100: a stored 42 becomes 43, while 100 is reset to 0 and then incremented to 1.
     * Once wrapped, ids cycle from 1 to 100.
     */
    private static void incrementNotificationId(Context context) {
        SharedPrefsStore prefsStore = new SharedPrefsStore(context);
        int notificationId = prefsStore.get("KEY_NOTIFICATION_ID", Integer.class);
        if (notificationId > 99) notificationId = 0;
        notificationId += 1;
        prefsStore.put("KEY_NOTIFICATION_ID", notificationId);
    }

    /**
     * Every caller shares one event name, so only the "item_name" value tells callers apart.
     */
    public static void logAnalyticsEvent(String componentName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", componentName);
        MainApplication.getAnalytics().logEvent("fb_battery_saver_tracking", bundle);
    }

    /**
     * All these intents share request code 0, but the action takes part in intent matching, so
     * each action gets its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of a
     * matching one.
     */
    public static PendingIntent createWidgetPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, AppWidgetProvider.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds an auto-cancelling notification with sound, whose tap target comes from
     * createContentIntent and carries urlData, which may be null. Before Android N the title is
     * replaced by the app name; from Android O a default-importance channel is created before
     * posting. The notification is posted under the current stored id and the counter is advanced
     * afterwards, so the next call gets a new id instead of replacing this one.
     */
    public static void showNotification(Context context, String text, String urlData) {
        Notification.Builder builder;
        builder = new Notification.Builder(context).setContentTitle("Optimize Battery Usage")
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_small_notify)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(createContentIntent(context, urlData))    //set content intent to notification object
                .setAutoCancel(true);    //if enabled, the notification will be removed on tap

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builder.setContentTitle(context.getString(R.string.app_name));
        }

        Notification notification = builder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        /**Notification Manager*/
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setBadgeIconType(Notification.BADGE_ICON_SMALL);
            builder.setChannelId("BatterySaverMasterChannel");
            NotificationChannel channel = new NotificationChannel(
                    "BatterySaverMasterChannel",
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            Logger.debug("FCM", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.O");
        }

        notificationManager.notify(getNotificationId(context), builder.build());
        incrementNotificationId(context);
    }

    /**
     * Returns versionName from this package's PackageInfo, or an empty string if the lookup fails.
     */
    public static String getAppVersion(Context context) {
        try
        {
            // Retrieve PackageInfo
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            String version = pInfo.versionName;

            // return value
            return version;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Chooses the tap target. In the background it is the class from getCurrentActivityClass, or
     * HomeActivity when that is null. In the foreground it is HomeActivity.
     */
    private static PendingIntent createContentIntent(Context context, String urlData) {
        Intent intent = new Intent();
        if (ForegroundDetector.getInstance().isBackground() && MainApplication.getInstance() != null) {
            Logger.debug("FCM", "isBackground");
            Class<?> currentActivityClass = MainApplication.getInstance().getCurrentActivityClass();
            if (currentActivityClass != null) {
                intent = new Intent(context, currentActivityClass);
                Logger.debug("FCM", currentActivityClass.getSimpleName());
            } else {
                intent = new Intent(context, HomeActivity.class);
                Logger.debug("FCM", "current class is Null");
            }
        }
        if (ForegroundDetector.getInstance().isForeground()) {
            Logger.debug("FCM", "isForeground");
            intent = new Intent(context, HomeActivity.class);
        }
        // The URL travels as the "KEY_URL_TIP" extra, which is null when there is none.
        intent.putExtra("KEY_URL_TIP", urlData);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target activity is reused,
        // activities above it are cleared, and the intent is delivered through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means that every notification for the same
        // target activity shares one PendingIntent, whose extras are replaced by the latest call.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Posts to the default EventBus, so only subscribers registered there receive the event.
     */
    public static void postEvent(ScanEvent scanEvent) {
        org.greenrobot.eventbus.EventBus.getDefault().post(scanEvent);
    }

    /**
     * Measures the view with no size limits so it takes its natural wrap-content size, lays it out
     * at the origin, and draws it into an ARGB_8888 bitmap of exactly that size. A measured width
     * or height of 0 makes Bitmap.createBitmap throw.
     */
    public static Bitmap captureViewBitmap(View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        return bmp;
    }

    /**
     * Inflates arc_view without a parent and sets white text, the bottom caption and the progress
     * value on its ArcProgress. Returns null only when no LayoutInflater is available.
     */
    public static View createArcProgressView(Context context, String message, int percent) {

        // Gets the layout inflater
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Inflate a custom view using layout inflater
            View arcProgressView = layoutInflater.inflate(R.layout.arc_view, null);
            ArcProgress arcProgress = arcProgressView.findViewById(R.id.progressBar);
            arcProgress.setTextColor(Color.WHITE);
            arcProgress.setBottomText(message);
            arcProgress.setProgress(percent);
            return arcProgressView;
        }
        return null;
    }

    public static void startActivityOfClass(Context context, Class<? extends Activity> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    public static void animateProgress(final ArcProgress progress, int value) {
        // Given one value, the animator reads the current progress through the getter as its start
        // and moves to value over 500 ms, slowing near the end.
        ObjectAnimator anim = ObjectAnimator.ofInt(progress, "progress", value);
        anim.setDuration(500);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }

    /**
     * Throws if the application id is not "com.tellevik.tech.batterycare", compared case-insensitively.
     */
    public static void checkPackageIntegrity(Context context) {
        String strPackageName = context.getApplicationContext().getPackageName();
        if(!strPackageName.equalsIgnoreCase("com.tellevik.tech.batterycare")) throw new RuntimeException("Hacker!");
    }

    /**
     * Converts degrees Celsius to Fahrenheit, so 10 becomes 50.
     */
    public static float celsiusToFahrenheit(float value) {
        return (value * 1.8f) + 32;
    }

    /**
     * Maps BatteryManager health codes to display text; BATTERY_HEALTH_COLD and any code not
     * listed fall through to "Unknown".
     */
    public static String getBatteryHealthText(int health) {
        String healthText;
        switch (health)
        {

            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthText = "Over Heat";
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthText = "Dead";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthText = "Good";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthText = "Over Voltage";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthText = "Failure";
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
            default:healthText = "Unknown";
                break;
        }
        return healthText;
    }
}
