/*
 * Robolectric test of app start-up: first the application object's setup before any screen exists,
 * then the splash screen's timed hand-off to the home screen. The checks run in order, because the
 * foreground flag flips only once the splash activity is set up and the next activity starts only
 * after looper time has passed.
 */
package com.tellevik.tech.batterycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.tellevik.tech.batterycare.base.ForegroundDetector;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.screen.splash.SplashActivity;
import com.tellevik.tech.batterycare.service.AlarmReceiver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertNotNull(MainApplication.getAnalytics());
        CaocConfig crashConfig = CustomActivityOnCrash.getConfig();
        assertEquals(CustomCrashActivity.class, crashConfig.getErrorActivityClass());
        assertEquals(SplashActivity.class, crashConfig.getRestartActivityClass());
        // The test unwraps the PendingIntent of the next scheduled alarm to check that it targets
        // AlarmReceiver.
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        // With no activity yet, ForegroundDetector must report background; setting up the splash
        // screen then flips it to foreground.
        assertTrue(ForegroundDetector.getInstance().isBackground());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        assertTrue(ForegroundDetector.getInstance().isForeground());

        // Right after setup nothing has been started and the splash screen is not finishing, so
        // the hand-off is delayed rather than immediate.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Moving the main looper clock forward by three seconds runs the posted hand-off, which
        // starts HomeActivity and finishes the splash screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
