/*
 * Robolectric tests of the anti-theft screens: creating, changing and recovering the secure code,
 * arming charger, motion and pocket protection, and the alarm screen that runs until the code is
 * typed. Each test builds its activities fresh, drives their bound views or sends fake broadcasts
 * and sensor events, then reads the outcome from stored preferences, started intents, toasts and
 * dialogs. Asynchronous work is flushed by moving the main looper clock forward with idle, so
 * dialogs, toasts and timed arming are checked only after that.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.screen.tips.TipsActivity;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** J8-J12: create, arm, alarm, change and recover the secure code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class AntiTheftTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the test application's preferences directly, so a test can seed KEY_EMAIL
     * and KEY_PASSWORD before building a screen and read back what the screen saved.
     */
    private final SharedPrefsStore prefs = new SharedPrefsStore(context);

    @Before
    public void setUp() {
        // Gives every media source a 1000 ms duration and no preparation delay, so the alarm
        // screen's siren player has media to play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registers an accelerometer and a proximity sensor with the fake sensor manager, so
        // getDefaultSensor finds them for the activity's listeners and for the sensor helper.
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
    }

    @Test
    public void createSecureCodeRefusesBadInputAndStoresGoodInput() {
        // Validation reports one field per click: an empty email first, then a code of 12 that is
        // too short and takes focus, then a confirm of 12, then a confirm of 1235 that differs
        // from 12345.
        SetSecurePasswordActivity screen = Robolectric.buildActivity(SetSecurePasswordActivity.class).setup().get();
        View save = findButton(screen, R.string.btn_set_code);
        save.performClick();
        assertEquals(screen.getString(R.string.txt_input_email), screen.binding.etEmail.getError().toString());
        screen.binding.etEmail.setText("me@mail.example");
        screen.binding.etCode.setText("12");
        save.performClick();
        assertEquals(screen.getString(R.string.txt_input_secure_code), screen.binding.etCode.getError().toString());
        assertTrue(screen.binding.etCode.hasFocus());
        screen.binding.etCode.setText("12345");
        screen.binding.etConfirmCode.setText("12");
        save.performClick();
        assertEquals(screen.getString(R.string.txt_input_confirm_secure_code), screen.binding.etConfirmCode.getError().toString());
        screen.binding.etConfirmCode.setText("1235");
        save.performClick();
        // The mismatch appears in a dialog posted to the looper, so a short idle comes before
        // reading it; no screen opens yet.
        idle(10);
        assertEquals(screen.getString(R.string.secure_code_does_not_match), dialogMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With a confirm of 12345 the save succeeds: the email and the code cut to 1234 are
        // stored, AntiTheftActivity opens and this screen finishes.
        screen.binding.etConfirmCode.setText("12345");
        save.performClick();
        assertEquals("me@mail.example", prefs.get("KEY_EMAIL", String.class));
        assertEquals("codes stop at the four digits the alarm takes", "1234", prefs.get("KEY_PASSWORD", String.class));
        assertStarted(screen, AntiTheftActivity.class);
        assertTrue(screen.isFinishing());

        // A second visit with a code already stored goes straight on to AntiTheftActivity and
        // finishes itself.
        SetSecurePasswordActivity again = Robolectric.buildActivity(SetSecurePasswordActivity.class).setup().get();
        assertStarted(again, AntiTheftActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void chargerProtectionArmsOnlyOnAcPowerAndFiresOnceOnUnplug() {
        AntiTheftActivity screen = Robolectric.buildActivity(AntiTheftActivity.class).setup().get();
        // With no charger broadcast yet, switching on is refused with a toast and the switch is
        // set back to off.
        screen.binding.contentMain.switchCharger.setChecked(true);
        idle(10);
        assertEquals(screen.getString(R.string.txt_connect_charge), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.binding.contentMain.switchCharger.isChecked());

        // A battery broadcast with EXTRA_PLUGGED set to AC lets the switch stay on; the idle
        // delivers the broadcast before the switch is flipped.
        context.sendBroadcast(power(BatteryManager.BATTERY_PLUGGED_AC));
        idle(10);
        screen.binding.contentMain.switchCharger.setChecked(true);
        assertTrue(screen.binding.contentMain.switchCharger.isChecked());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A plugged value of 0 is an unplug: the first one opens the code screen, and a repeated
        // unplug starts nothing more, so the alarm fires once.
        context.sendBroadcast(power(0));
        idle(10);
        assertStarted(screen, EnterSecureCodeActivity.class);
        context.sendBroadcast(power(0));
        idle(10);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void motionProtectionCountsDownThenAShakeRaisesTheAlarm() throws Exception {
        AntiTheftActivity screen = Robolectric.buildActivity(AntiTheftActivity.class).setup().get();
        // Switching motion on shows a countdown dialog, and the readings sent while it shows must
        // not start the alarm.
        screen.binding.contentMain.switchMotion.setChecked(true);
        assertTrue(screen.countdownDialog.isShowing());
        sensor(screen, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12f);
        assertNull("not armed before the countdown ends", shadowOf(screen).getNextStartedActivity());
        for (int i = 0; i < 20; i++) {
            sensor(screen, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12f);
        }
        // After 5100 ms of looper time the countdown has ended: motionMode is 1, the dialog is
        // gone and a toast confirms arming.
        idle(5100);
        assertEquals(1, screen.motionMode);
        assertFalse(screen.countdownDialog.isShowing());
        assertEquals(screen.getString(R.string.txt_motion_protect_enabled), ShadowToast.getTextOfLatestToast());

        // After twenty-one z readings of 12 sent during the countdown, a reading of 12.1 leaves
        // the alarm quiet, while 12.8 opens the code screen and finishes this one.
        sensor(screen, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12.1f);
        assertNull("a phone at rest stays armed", shadowOf(screen).getNextStartedActivity());
        sensor(screen, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12.8f);
        assertStarted(screen, EnterSecureCodeActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pocketProtectionFiresOnlyOutsideTheCoveredBand() throws Exception {
        AntiTheftActivity screen = Robolectric.buildActivity(AntiTheftActivity.class).setup().get();
        screen.binding.contentMain.switchPocket.setChecked(true);
        idle(5100);
        assertEquals(1, screen.pocketMode);
        // Proximity readings of 4 and -4 leave the alarm quiet; a reading of 5 opens the code
        // screen.
        sensor(screen, Sensor.TYPE_PROXIMITY, 4f);
        sensor(screen, Sensor.TYPE_PROXIMITY, -4f);
        assertNull(shadowOf(screen).getNextStartedActivity());
        sensor(screen, Sensor.TYPE_PROXIMITY, 5f);
        assertStarted(screen, EnterSecureCodeActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fabSnackbarLeadsToTipsAndTheRowToChangeCode() {
        AntiTheftActivity screen = Robolectric.buildActivity(AntiTheftActivity.class).setup().get();
        // Native graphics mode gives the FAB drawable real pixels, so its centre pixel can be
        // compared with white.
        Bitmap icon = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.fab)).getDrawable()).getBitmap();
        assertNotEquals("not the white notification dot", Color.WHITE, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        screen.findViewById(R.id.fab).performClick();
        // Half a second lets the snackbar appear before its action is found by text and clicked.
        idle(500);
        ArrayList<View> action = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(action, screen.getString(R.string.txt_watch), View.FIND_VIEWS_WITH_TEXT);
        action.get(0).performClick();
        assertStarted(screen, TipsActivity.class);
        screen.findViewById(R.id.viewChangeCode).performClick();
        assertStarted(screen, ResetSecureCodeActivity.class);
    }

    @Test
    public void alarmRunsUntilTheStoredCodeIsTyped() throws Exception {
        // The alarm compares the typed digits with this stored code.
        prefs.put("KEY_PASSWORD", "1234");
        ActivityController<EnterSecureCodeActivity> screen = Robolectric.buildActivity(EnterSecureCodeActivity.class).setup();
        EnterSecureCodeActivity alarm = screen.get();
        // The siren player is private, so it is read by reflection; it must already be playing in
        // a loop once setup ends.
        MediaPlayer siren = (MediaPlayer) field(alarm, "alarmPlayer");
        assertTrue(siren.isPlaying());
        assertTrue(siren.isLooping());
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The pattern reads as no delay, vibrate for 100 ms, then pause for 1000 ms.
        assertArrayEquals(new long[] {0, 100L, 1000L}, shadowOf(vibrator).getPattern());

        // Back does not close the alarm, and onKeyDown returning true shows that volume-down is
        // consumed.
        alarm.onBackPressed();
        assertFalse(alarm.isFinishing());
        assertTrue(alarm.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));

        EditText[] digits = {alarm.binding.edtCode1, alarm.binding.edtCode2, alarm.binding.edtCode3, alarm.binding.edtCode4};
        digits[0].setText("1");
        assertTrue("focus moves to the next empty field", digits[1].hasFocus());
        digits[1].setText("2");
        digits[1].setText("");
        assertTrue("deleting moves focus back to the last filled field", digits[0].hasFocus());
        digits[1].setText("2");
        digits[2].setText("3");
        // The digits 1, 2, 3 and 5 make a wrong code: an error dialog appears and the siren keeps
        // playing.
        digits[3].setText("5");
        idle(10);
        assertEquals(alarm.getString(R.string.txt_error_input_secure_code), dialogMessage());
        assertTrue(siren.isPlaying());

        // Replacing the last digit with 4 completes 1234, which stops the siren and the vibration
        // and opens the home screen.
        digits[3].setText("4");
        assertFalse(siren.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertStarted(alarm, HomeActivity.class);
        assertTrue(alarm.isFinishing());
        // Running the rest of the lifecycle must release the player, which the shadow reports as
        // state END.
        screen.pause().stop().destroy();
        assertEquals("the siren is released", ShadowMediaPlayer.State.END, shadowOf(siren).getState());
    }

    @Test
    public void changeSecureCodeChecksEachFieldAndStoresTheNewCode() {
        prefs.put("KEY_EMAIL", "me@mail.example");
        prefs.put("KEY_PASSWORD", "1234");
        // With a code stored, the screen stays open; each click below fixes one field and traces
        // the checks in order.
        ResetSecureCodeActivity screen = Robolectric.buildActivity(ResetSecureCodeActivity.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivity());
        View reset = screen.findViewById(R.id.btnReset);
        screen.binding.oldCodeEdit.setText("12");
        reset.performClick();
        assertEquals(screen.getString(R.string.txt_require_input_old_code), screen.binding.oldCodeEdit.getError().toString());
        screen.binding.oldCodeEdit.setText("9999");
        reset.performClick();
        assertEquals(screen.getString(R.string.txt_wrong_current_secure_code), screen.binding.oldCodeEdit.getError().toString());
        // An old code of 12345 passes the check against the stored 1234.
        screen.binding.oldCodeEdit.setText("12345");
        screen.binding.newCodeEdit.setText("56");
        reset.performClick();
        assertEquals(screen.getString(R.string.txt_require_input_secure_code), screen.binding.newCodeEdit.getError().toString());
        screen.binding.newCodeEdit.setText("56789");
        screen.binding.confirmCodeEdit.setText("56");
        reset.performClick();
        assertEquals(screen.getString(R.string.txt_input_confirm_secure_code), screen.binding.confirmCodeEdit.getError().toString());
        screen.binding.confirmCodeEdit.setText("5679");
        reset.performClick();
        idle(10);
        // A confirm code that differs brings up a dialog and leaves the stored 1234 unchanged.
        assertEquals(screen.getString(R.string.secure_code_does_not_match), dialogMessage());
        assertEquals("1234", prefs.get("KEY_PASSWORD", String.class));
        screen.binding.confirmCodeEdit.setText("56789");
        reset.performClick();
        // The new code 56789 is saved as its first four digits, 5678.
        assertEquals("5678", prefs.get("KEY_PASSWORD", String.class));
        assertTrue(screen.isFinishing());

        // The forgot button on a fresh reset screen opens the recovery screen.
        clickText(Robolectric.buildActivity(ResetSecureCodeActivity.class).setup().get(), R.string.btn_forgot, ForgotSecureCodeActivity.class);

        // With the stored code empty, the reset screen sends the user on to create one.
        prefs.put("KEY_PASSWORD", "");
        ResetSecureCodeActivity noCode = Robolectric.buildActivity(ResetSecureCodeActivity.class).setup().get();
        assertStarted(noCode, SetSecurePasswordActivity.class);
    }

    @Test
    public void recoverCodeRevealsItOnlyForTheStoredEmail() {
        // With no email or code stored yet, recovery redirects to code creation.
        ForgotSecureCodeActivity none = Robolectric.buildActivity(ForgotSecureCodeActivity.class).setup().get();
        assertStarted(none, SetSecurePasswordActivity.class);

        prefs.put("KEY_EMAIL", "me@mail.example");
        prefs.put("KEY_PASSWORD", "2468");
        ForgotSecureCodeActivity screen = Robolectric.buildActivity(ForgotSecureCodeActivity.class).setup().get();
        View show = findButton(screen, R.string.btn_get_code);
        show.performClick();
        assertEquals(screen.getString(R.string.txt_input_email), screen.binding.edtEmail.getError().toString());
        // A different email brings up a dialog and keeps the code hidden.
        screen.binding.edtEmail.setText("other@mail.example");
        show.performClick();
        idle(10);
        assertEquals("Email doesn't match. Please try again", dialogMessage());
        assertEquals(View.GONE, screen.binding.tvMessage.getVisibility());

        // The matching email reveals 2468 in the message view and hides the email field and the
        // button.
        screen.binding.edtEmail.setText("me@mail.example");
        show.performClick();
        idle(10);
        assertEquals("2468", screen.binding.tvMessage.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.tvMessage.getVisibility());
        assertEquals(View.INVISIBLE, screen.binding.edtEmail.getVisibility());
        assertEquals(View.GONE, show.getVisibility());
    }

    /**
     * Builds a battery broadcast that carries only EXTRA_PLUGGED, where 0 means unplugged and
     * BATTERY_PLUGGED_AC means a wall charger.
     */
    private static Intent power(int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    /**
     * Builds an event for the default sensor of the given type and hands it to every registered
     * listener, so the activity reacts as it would to a real reading.
     */
    private void sensor(AntiTheftActivity screen, int type, float... values) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder(manager.getDefaultSensor(type), values).build();
        shadowOf(manager).sendSensorEventToListeners(event);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive checks see consecutive
     * starts; when nothing was started, the null intent throws and fails the test.
     */
    private static void assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /**
     * Returns the first view in the window whose text contains the string resource; with no match,
     * get(0) throws.
     */
    private static View findButton(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Clicks the view with that text and asserts which activity it started.
     */
    private static void clickText(Activity screen, int text, Class<?> opens) {
        findButton(screen, text).performClick();
        assertStarted(screen, opens);
    }

    /**
     * Reads the latest dialog's message from the standard android.R.id.message view.
     */
    private static String dialogMessage() {
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * getDeclaredField looks only at the object's own class, so the field must be declared there
     * and not inherited.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Moves the main looper clock forward by the given time and runs every task that falls due
     * within it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
