/*
 * Covers the home dashboard: battery figures from broadcasts, the stored device figures, the
 * option list and where each row leads, the charging update prompt, the navigation drawer and the
 * header buttons. Each test builds HomeActivity through start, which also lets posted startup work
 * run. It then sends battery broadcasts or clicks views and menu items, and reads the started
 * intents and the latest dialog from Robolectric shadows. Native graphics mode lets the arc and
 * icon checks read real pixels, and the fixed screen size keeps layouts the same across runs.
 */
package com.tellevik.tech.batterycare.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.navigation.NavigationView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.about.AboutUsActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity;
import com.tellevik.tech.batterycare.screen.battery_info.BatteryInfoActivity;
import com.tellevik.tech.batterycare.screen.battery_saver.BatterySaverActivity;
import com.tellevik.tech.batterycare.screen.clean_cache.JunkCleanActivity;
import com.tellevik.tech.batterycare.screen.cooldown_temp.CoolDownTempActivity;
import com.tellevik.tech.batterycare.screen.settings.SettingActivity;
import com.tellevik.tech.batterycare.screen.system_info.SystemInfoActivity;
import com.tellevik.tech.batterycare.screen.tips.TipsActivity;
import com.tellevik.tech.batterycare.screen.webview.WebViewActivity;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;
import com.tellevik.tech.batterycare.utils.AppUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** J2-J6: the home dashboard, its option rows, the update prompt, the drawer and its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dashboardShowsBatteryAndStoresFigures() throws Exception {
        // 600 MiB used of 3 GiB is 600 / 3072 = 19.5%, stored as 19, so the percentage is
        // truncated.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 3L << 30;
        memory.availMem = (3L << 30) - (600L << 20);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        HomeActivity home = start();

        // 45 on a scale of 50 is 90%. 315 tenths of a degree is 31.5 °C, shown and stored as 31,
        // and 31.5 × 9 / 5 + 32 = 88.7 is shown as 88 °F.
        context.sendBroadcast(battery(true, 45, 50, BatteryManager.BATTERY_HEALTH_GOOD, 315));
        // 1200 ms of looper time lets the broadcast handling and any delayed updates run before
        // the values are read.
        idle(1200);
        assertEquals("Good", home.healthText.get());
        assertEquals("31°C / 88°F", home.temperatureText.get());
        assertEquals(90, home.binding.content.batteryProgress.getProgress());
        ArcProgress arc = home.binding.content.batteryProgress;
        // The arc is drawn into a bitmap of its own size, and every pixel of the bottom row must
        // stay fully transparent.
        Bitmap drawn = Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888);
        arc.draw(new Canvas(drawn));
        for (int x = 0; x < drawn.getWidth(); x++) {
            assertEquals("the bottom text is not cut at the edge", 0, Color.alpha(drawn.getPixel(x, drawn.getHeight() - 1)));
        }
        // A new SharedPrefsStore reads back what the dashboard saved.
        SharedPrefsStore prefs = new SharedPrefsStore(context);
        assertEquals(Integer.valueOf(31), prefs.get("KEY_DEVICE_TEMP", Integer.class));
        assertEquals("600 MB of 3 GB", Integer.valueOf(19), prefs.get("KEY_USED_MEMORY_PERCENT", Integer.class));
        // Only the presence of the storage percentage is checked, not its value.
        assertTrue(context.getSharedPreferences("BatterySaverMasterSharedPref", 0).contains("KEY_USED_STORAGE_PERCENT"));

        RecyclerView list = home.binding.content.recyclerView;
        assertEquals(8, list.getAdapter().getItemCount());
        View firstRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(firstRow).contains("Battery Info"));
        ImageView icon = firstRow.findViewById(R.id.icon);
        // The row icon is set asynchronously, so the test polls until it is present.
        waitUntil(() -> icon.getDrawable() != null);
        // Starting the screen requests the KILL_BACKGROUND_PROCESSES permission.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.KILL_BACKGROUND_PROCESSES"));

        // A broadcast without a battery resets health and temperature to a dash.
        context.sendBroadcast(battery(false, 45, 50, BatteryManager.BATTERY_HEALTH_GOOD, 315));
        idle(100);
        assertEquals("-", home.healthText.get());
        assertEquals("-", home.temperatureText.get());
    }

    @Test
    public void optionRowsOpenTheirScreens() {
        HomeActivity home = start();
        RecyclerView list = home.binding.content.recyclerView;
        // The first five rows must start these activities in this order; getNextStartedActivity
        // removes each intent it returns, so every click is checked on its own.
        Class<?>[] screens = {BatteryInfoActivity.class, SetSecurePasswordActivity.class, JunkCleanActivity.class,
                CoolDownTempActivity.class, BatterySaverActivity.class};
        for (int i = 0; i < screens.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // With nothing resolving ACTION_POWER_USAGE_SUMMARY, row 5 shows an alert instead of
        // starting an activity.
        View usageRow = list.findViewHolderForAdapterPosition(5).itemView;
        usageRow.performClick();
        idle(100);
        assertEquals("Battery usage was not found.", message(ShadowDialog.getLatestDialog()));

        ResolveInfo usage = new ResolveInfo();
        usage.activityInfo = new android.content.pm.ActivityInfo();
        usage.activityInfo.packageName = "com.android.settings";
        usage.activityInfo.name = "PowerUsageSummary";
        // Once a resolver exists, the same click starts the intent.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), usage);
        usageRow.performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void chargingShowsUpdatePromptWhoseOkOpensTheStore() throws Exception {
        // The broadcast is sticky and sent before the screen starts, so the receiver registered
        // during start gets it at once; its charging status is what brings up the update prompt.
        Intent charging = battery(true, 40, 100, BatteryManager.BATTERY_HEALTH_GOOD, 300)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        context.sendStickyBroadcast(charging);
        HomeActivity home = start();
        // The prompt may appear after a delay, so the test polls until a showing AlertDialog is
        // the latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.txt_msg_content_update_app_version), message(prompt));
        // The positive button opens the app's store page through a market URI.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.tellevik.tech.batterycare",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerItemsDoWhatTheirTitlesSay() {
        HomeActivity home = start();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Opening without animation makes the drawer open at once.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        select(drawer, R.id.term_of_use);
        Intent terms = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // Terms of use and privacy both open WebViewActivity and differ only in KEY_SCREEN_TYPE, 0
        // and 1; -1 would mean the extra is missing.
        assertEquals(0, terms.getIntExtra("KEY_SCREEN_TYPE", -1));
        // The drawer closes with an animation; 60 frames of computeScroll at 16 ms each, about a
        // second, let it finish.
        for (int frame = 0; frame < 60; frame++) {
            home.binding.drawerLayout.computeScroll();
            idle(16);
        }
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        select(drawer, R.id.privacy);
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("KEY_SCREEN_TYPE", -1));
        select(drawer, R.id.email);
        // Email and invite go through a chooser, so the real intent is read from its EXTRA_INTENT.
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        select(drawer, R.id.invite);
        Intent invite = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.tellevik.tech.batterycare"));
        select(drawer, R.id.rate);
        // Rate shows an AppCompat alert, not a platform one.
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        select(drawer, R.id.about);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        select(drawer, R.id.settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        select(drawer, R.id.removeAds);
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("Coming Soon"));
    }

    @Test
    public void homeButtonsOpenSystemInfoTipsAndFacebookShare() {
        HomeActivity home = start();
        // clickText finds the button by its visible text, matched by containment.
        clickText(home.getWindow().getDecorView(), "System info");
        assertEquals(SystemInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The centre pixel of the menu icon's bitmap tells the tips icon apart from the white dot.
        Bitmap tips = ((BitmapDrawable) home.binding.menuIcon.getDrawable()).getBitmap();
        assertNotEquals("not the white notification dot", Color.WHITE, tips.getPixel(tips.getWidth() / 2, tips.getHeight() / 2));
        home.binding.menuIcon.performClick();
        assertEquals(TipsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Share on Facebook opens the sharer page with the app's store link as its u parameter.
        clickText(home.getWindow().getDecorView(), "Share on Facebook");
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString()
                .startsWith("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void rulesBehindTheDashboard() {
        // A health value without its own text, such as COLD here, falls back to Unknown.
        assertEquals("Over Heat", AppUtils.getBatteryHealthText(BatteryManager.BATTERY_HEALTH_OVERHEAT));
        assertEquals("Dead", AppUtils.getBatteryHealthText(BatteryManager.BATTERY_HEALTH_DEAD));
        assertEquals("Unknown", AppUtils.getBatteryHealthText(BatteryManager.BATTERY_HEALTH_COLD));

        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        // A scale of 0 must give progress 0 instead of failing on the division.
        context.sendBroadcast(battery(true, 45, 0, BatteryManager.BATTERY_HEALTH_GOOD, 315));
        idle(1200);
        assertEquals(0, home.binding.content.batteryProgress.getProgress());

        OptionListAdapter adapter = (OptionListAdapter) home.binding.content.recyclerView.getAdapter();
        // Rows 0 and 5 report their position as view type, while rows 6 and 7 report -1 and -2.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(5, adapter.getItemViewType(5));
        assertEquals(-1, adapter.getItemViewType(6));
        assertEquals(-2, adapter.getItemViewType(7));

        // After a full pause, resume and teardown, no registered receiver may belong to
        // HomeActivity or to a nested or anonymous class of it, whose names start with its own.
        screen.pause().resume().pause().stop().destroy();
        for (ShadowApplication.Wrapper receiver : shadowOf((Application) context).getRegisteredReceivers()) {
            assertFalse("no receiver outlives the screen",
                    receiver.broadcastReceiver.getClass().getName().startsWith(HomeActivity.class.getName()));
        }
    }

    /**
     * Builds and resumes the screen, then runs 100 ms of posted work before handing it to the
     * test.
     */
    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(100);
        return home;
    }

    /**
     * Builds an ACTION_BATTERY_CHANGED intent with presence, level, scale, health and temperature;
     * the status extra is left out unless the caller adds it.
     */
    static Intent battery(boolean present, int level, int scale, int health, int temperature) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, present)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
    }

    /**
     * Runs the menu item's action as a tap would, then lets posted results run for 10 ms.
     */
    private static void select(NavigationView drawer, int id) {
        drawer.getMenu().performIdentifierAction(id, 0);
        idle(10);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls up to 200 rounds, advancing the looper 50 ms and sleeping 20 ms of real time in each,
     * then fails with "timed out".
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Fails the test at once if the dialog has no standard message view, rather than throwing
     * later.
     */
    static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        return message.getText().toString();
    }

    /**
     * Collects the text of every TextView in the subtree, depth first, one per line, so a row can
     * be searched for a string whatever its layout.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Clicks the first view whose text contains the string, ignoring case, and fails with that
     * text as the message if none matches.
     */
    private static void clickText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        found.get(0).performClick();
    }
}
