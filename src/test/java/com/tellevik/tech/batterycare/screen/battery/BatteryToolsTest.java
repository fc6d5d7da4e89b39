/*
 * Drives four battery tool screens under Robolectric and checks what each one shows and changes in
 * the simulated system. Each test seeds shadow services (battery broadcasts, package manager,
 * activity manager, Wi-Fi, location and SIM state), builds the activity, then advances the paused
 * main looper with idle so posted work and timers run before the assertions. The row, text,
 * findByText, coolDownButton and message helpers read results back from the view tree and dialogs,
 * install registers fake packages, and field reads private state by reflection. The fixed screen
 * qualifier gives every test the same layout size for the pixel and contrast checks.
 */
package com.tellevik.tech.batterycare.screen.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.binding.BatterySaverBindingBase;
import com.tellevik.tech.batterycare.screen.battery_info.BatteryInfoActivity;
import com.tellevik.tech.batterycare.screen.battery_saver.BatterySaverActivity;
import com.tellevik.tech.batterycare.screen.cooldown_temp.CoolDownTempActivity;
import com.tellevik.tech.batterycare.screen.system_info.SystemInfoActivity;
import com.tellevik.tech.batterycare.utils.MemoryUsage;
import com.tellevik.tech.batterycare.utils.StorageInfo;
import com.tellevik.tech.batterycare.utils.StorageUtils;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

/** J7, J14-J16: battery details, cool down, battery saver and system info. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class BatteryToolsTest {
    /**
     * The Robolectric application; broadcasts sent through it reach the receivers the activities
     * register.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void batteryDetailsFillEveryRowOrDashes() {
        // setup() runs create, start, resume and visible, so the screen's receivers are registered
        // before the broadcast below.
        BatteryInfoActivity screen = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        // Voltage is in millivolts and temperature in tenths of a degree, so 45 on a scale of 50
        // should show as 90%, 4200 as 4.2 V, and 300 as 30.0 C and 86.0 F (30 × 9 / 5 + 32).
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        // Broadcast delivery is posted to the main looper, so the rows only update after it runs.
        idle(10);
        assertEquals("90%", row(screen, R.string.row_level));
        assertEquals("Li-ion", row(screen, R.string.row_technology));
        assertEquals("USB", row(screen, R.string.row_plugged));
        // The leading space in the voltage, fast-charging and temperature values is part of the
        // expected text, so the comparison fails if the screen trims it.
        assertEquals(" 4.2 V", row(screen, R.string.row_voltage));
        assertEquals("Charging", row(screen, R.string.row_status));
        assertEquals("Over Heat", row(screen, R.string.row_health));
        // No fast-charging extra is sent, and the screen is expected to show false for it.
        assertEquals(" false", row(screen, R.string.row_fast_charging));
        assertEquals(" 30.0 C / 86.0 F", row(screen, R.string.row_temperature));
        assertEquals("90%", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());

        // A broadcast that reports no battery must reset all eight rows to a dash, whatever the
        // earlier values were.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, false));
        idle(10);
        for (int label : new int[] {R.string.row_level, R.string.row_technology, R.string.row_plugged, R.string.row_voltage,
                R.string.row_status, R.string.row_health, R.string.row_fast_charging, R.string.row_temperature}) {
            assertEquals("-", row(screen, label));
        }
    }

    @Test
    public void coolDownKillsBackgroundAppsThenShowsSuccess() throws Exception {
        // A home-screen resolver marks the launcher package, which the cool-down must leave
        // running.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        home.activityInfo.processName = "com.example.launcher";
        home.activityInfo.name = "Launcher";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        // Installing the launcher puts it among the packages the cool-down could kill, so the null
        // check below shows that it is skipped.
        install("com.example.launcher");
        CoolDownTempActivity screen = Robolectric.buildActivity(CoolDownTempActivity.class).setup().get();
        // The first child of the content frame is the layout root; its solid background color is
        // checked against white at a 4.5:1 contrast ratio.
        int background = ((ColorDrawable) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
        assertTrue("the white scanning view shows", ColorUtils.calculateContrast(Color.WHITE, background) >= 4.5);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With only the launcher and the app itself present, the click must request no kill; the
        // shadow keeps the last package passed to killBackgroundProcesses, so null means none.
        coolDownButton(screen).performClick();
        assertNull("neither the launcher nor this app is killed", shadowOf(manager).getBackgroundPackage());
        // isScanning must still be true at 1400 ms and false by 1600 ms, which pins the scan
        // length between those two times.
        assertTrue(screen.isScanning.get());
        idle(1400);
        assertTrue(screen.isScanning.get());
        idle(200);
        assertFalse(screen.isScanning.get());
        assertEquals(context.getString(R.string.txt_msg_cool_down_success), message(ShadowDialog.getLatestDialog()));
        // A second installed package that is not the home app is the one the next click kills.
        install("com.example.music");
        coolDownButton(screen).performClick();
        assertEquals("com.example.music", shadowOf(manager).getBackgroundPackage());
        // Lets the second scan finish, so its alert is already shown before the dialog is captured
        // below.
        idle(1600);

        // A second screen is left in the middle of a scan to check that leaving cancels the
        // pending work.
        ActivityController<CoolDownTempActivity> left = Robolectric.buildActivity(CoolDownTempActivity.class).setup();
        // Any alert shown after this point would replace this one as the latest dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        coolDownButton(left.get()).performClick();
        // The sweep view is read before destroy; its handler and frame runnable are private fields
        // of its own class.
        Object sweep = field(left.get(), "scanningView");
        left.pause().stop().destroy();
        // 2000 ms is past the 1600 ms the scan needs, so a timer left running would have fired by
        // now.
        idle(2000);
        assertEquals("no alert after leaving the screen", before, ShadowDialog.getLatestDialog());
        assertFalse("the sweep stops with the screen",
                ((Handler) field(sweep, "handler")).hasCallbacks((Runnable) field(sweep, "frameRunnable")));
    }

    @Test
    public void batterySaverSwitchesShowAndChangeTheSystemState() {
        // Wi-Fi on, high-accuracy location and no SIM form the starting state the switches must
        // reflect.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        BatterySaverActivity screen = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        // The data binding attached to the layout root gives direct access to the switches.
        BatterySaverBindingBase binding = (BatterySaverBindingBase) androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        // swBluetooth mirrors and sets the Wi-Fi state: it starts checked because Wi-Fi is on, and
        // unchecking it turns Wi-Fi off.
        assertTrue(binding.swBluetooth.isChecked());
        binding.swBluetooth.setChecked(false);
        assertFalse(wifi.isWifiEnabled());

        assertTrue(binding.swLocation.isChecked());
        // Unchecking location opens the location settings page, and the switch returns to the mode
        // still stored in Settings.
        binding.swLocation.setChecked(false);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue("the switch shows the real mode again", binding.swLocation.isChecked());

        // swWifi in turn drives the Bluetooth adapter: with the adapter off, checking it enables
        // Bluetooth.
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.disable();
        binding.swWifi.setChecked(true);
        assertTrue(bluetooth.isEnabled());

        // With no SIM, turning data on shows the SIM error alert and unchecks the switch; the
        // alert is posted, hence the idle.
        binding.swData.setChecked(true);
        idle(10);
        assertEquals(context.getString(R.string.txt_error_sim_card), message(ShadowDialog.getLatestDialog()));
        assertFalse(binding.swData.isChecked());

        // The power settings button opens the battery optimization exemption list.
        findByText(screen, R.string.btn_power_settings).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // Wi-Fi and location are changed outside the screen; onResume must refresh both switches
        // without the location switch opening settings again.
        wifi.setWifiEnabled(true);
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        screen.onResume();
        assertTrue("resuming re-reads the Wi-Fi state", binding.swBluetooth.isChecked());
        assertFalse(binding.swLocation.isChecked());
        assertNull("a mode changed elsewhere opens no settings page", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void systemInfoShowsStorageAndMemoryAndAnimatesTheArcs() {
        // 3 GiB total with 700 MiB in use gives 700 MB used and 2372 MiB (2.32 GB) free. The
        // memory arc gets 700 / 3072 = 22.8, shown as 22, so the percentage is truncated, not
        // rounded.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 3L << 30;
        memory.availMem = (3L << 30) - (700L << 20);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        SystemInfoActivity screen = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        // The storage rows are compared against a new StorageInfo passed through the same
        // formatter, so no fixed sizes are assumed.
        StorageInfo storage = new StorageInfo();
        assertEquals(StorageUtils.formatFileSize(context, storage.getTotalSize()), text(screen, R.id.tvTotalStorage));
        assertEquals(StorageUtils.formatFileSize(context, storage.getUsedBytes()), text(screen, R.id.tvUsedStorage));
        assertEquals(StorageUtils.formatFileSize(context, storage.getAvailableSize()), text(screen, R.id.tvFreeStorage));
        assertEquals("3.00 GB", text(screen, R.id.tvTotalMemory));
        assertEquals("700 MB", text(screen, R.id.tvUsedMemory));
        assertEquals("2.32 GB", text(screen, R.id.tvFreeMemory));
        // Both the white arc text and the label color must reach a 4.5:1 contrast against the root
        // background.
        int background = ((ColorDrawable) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
        int labels = ((TextView) screen.findViewById(R.id.tvTotalMemory)).getCurrentTextColor();
        assertTrue("white arc texts and the labels show", ColorUtils.calculateContrast(Color.WHITE, background) >= 4.5
                && ColorUtils.calculateContrast(labels, background) >= 4.5);
        ArcProgress memoryArc = screen.findViewById(R.id.memoryProgress);
        ArcProgress storageArc = screen.findViewById(R.id.storageProgress);
        // The arcs start at zero and animate to their values; after 1100 ms both have reached
        // them.
        assertEquals(0, memoryArc.getProgress());
        idle(1100);
        assertEquals(22, memoryArc.getProgress());
        assertEquals(storage.getUsedPercent(), storageArc.getProgress());
        // Native graphics mode makes draw produce real pixels; every pixel of the bottom row must
        // be fully transparent, so nothing the arc draws reaches its lower edge.
        Bitmap drawn = Bitmap.createBitmap(memoryArc.getWidth(), memoryArc.getHeight(), Bitmap.Config.ARGB_8888);
        memoryArc.draw(new Canvas(drawn));
        for (int x = 0; x < drawn.getWidth(); x++) {
            assertEquals("the caption is not cut at the edge", 0, Color.alpha(drawn.getPixel(x, drawn.getHeight() - 1)));
        }
    }

    @Test
    public void rulesBehindTheBatteryTools() {
        // A ready SIM state counts as a SIM card being present.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(BatterySaverActivity.hasSimCard(context));

        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        assertFalse(BatterySaverActivity.isLocationEnabled(context));

        // A MemoryInfo left at its defaults has zero total memory; the usage percentage must come
        // out as 0 rather than failing on the division.
        ActivityManager.MemoryInfo empty = new ActivityManager.MemoryInfo();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(empty);
        assertEquals("no memory figures give 0, not a division error", 0, new MemoryUsage(context).getUsagePercent());

        // With Bluetooth unsupported and the Wi-Fi system service removed, the saver screen must
        // still open, accept a click on swWifi and survive a pause and resume.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ShadowContextImpl app = Shadow.extract(((Application) context).getBaseContext());
        app.removeSystemService(Context.WIFI_SERVICE);
        ActivityController<BatterySaverActivity> saver = Robolectric.buildActivity(BatterySaverActivity.class).setup();
        View bluetoothSwitch = saver.get().findViewById(R.id.swWifi);
        bluetoothSwitch.performClick();
        saver.pause().resume();
        assertFalse("a device without Wi-Fi or Bluetooth keeps the screen open", saver.get().isFinishing());
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, so the
     * result is narrowed to the DButton; the test fails if there is none.
     */
    private static View coolDownButton(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.btn_cool_down), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof com.tellevik.tech.batterycare.widget.DButton) return view;
        }
        throw new AssertionError("no cool-down button");
    }

    /**
     * Registers a minimal package with FLAG_INSTALLED set in the shadow package manager.
     */
    private void install(String name) {
        PackageInfo app = new PackageInfo();
        app.packageName = name;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = name;
        app.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        shadowOf(context.getPackageManager()).installPackage(app);
    }

    /**
     * Takes the first view whose text contains the label and returns the text of its parent's
     * second child. Every detail row must therefore hold its label first and its value at index 1,
     * and a missing label throws IndexOutOfBoundsException.
     */
    private static String row(Activity screen, int label) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(label), View.FIND_VIEWS_WITH_TEXT);
        android.view.ViewGroup row = (android.view.ViewGroup) found.get(0).getParent();
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first match; a missing text throws IndexOutOfBoundsException rather than
     * returning null.
     */
    private static View findByText(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Reads the standard message view of an alert dialog.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * getDeclaredField searches only the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due, which is
     * how the tests step through delays and animations.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
