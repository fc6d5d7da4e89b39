/*
 * Drives four screens under Robolectric and checks what a user sees and what each screen starts or
 * saves: the tips screen's image loading and video cueing, the web page screen's title, loaded URL
 * and loading dialog, the about screen's version and back button, and the settings screen's widget
 * background switch, add-widget button and language switch. Work the screens post to the main
 * looper is run by the idle helper. The tips test also polls with waitUntil, which sleeps the
 * thread as well, so image loads get real time to finish. The toolbar helpers rely on the
 * toolbar's child order: navigation button first, title second.
 */
package com.tellevik.tech.batterycare.screen.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.screen.about.AboutUsActivity;
import com.tellevik.tech.batterycare.screen.settings.SettingActivity;
import com.tellevik.tech.batterycare.screen.tips.TipsActivity;
import com.tellevik.tech.batterycare.screen.webview.WebViewActivity;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;
import com.tellevik.tech.batterycare.widget.SettingItemView;
import com.tellevik.tech.batterycare.widget.widget_view.AppWidgetProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17-J20: tips, web pages, about and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class InfoScreensTest {
    /**
     * Application context used to build intents and to open the preference store; every test reads
     * and writes through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tipsLoadImagesAndCueTheVideo() throws Exception {
        // setup() runs create, start and resume, so loading the screen starts in those steps is
        // already under way here.
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        // The flag must be up right after setup and down only once all three images are drawn and
        // 1500 ms more of looper time have run.
        assertTrue(tips.loading.get());
        List<ImageView> images = new ArrayList<>();
        // Lottie animation views also extend the AppCompat image view class, so collect drops them
        // and only the three plain images are counted.
        collect(tips.getWindow().getDecorView(), androidx.appcompat.widget.AppCompatImageView.class, images);
        assertEquals(3, images.size());
        // Polls until all three images hold a drawable, because the loads need real time as well
        // as looper time to complete.
        waitUntil(() -> images.get(0).getDrawable() != null && images.get(1).getDrawable() != null
                && images.get(2).getDrawable() != null);
        idle(1500);
        assertFalse(tips.loading.get());

        YouTubePlayerView player = tips.findViewById(R.id.youtubePlayerView);
        List<String> cued = new ArrayList<>();
        // The second argument records each video id the screen cues: wasRestored false must cue
        // exactly one video, while true, as for a player restored from saved state, must cue none.
        tips.onInitializationSuccess(player, cued::add, false);
        tips.onInitializationSuccess(player, cued::add, true);
        assertEquals("a restored player is not cued again", Collections.singletonList("RkexqK20BU4"), cued);
        // A failed player start is reported to the user with a toast.
        tips.onInitializationFailure(player, YouTubeInitializationResult.INVALID_KEY);
        assertEquals(tips.getString(R.string.txt_load_youtube_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPagesShowTheirTitleAndUrl() {
        // Each row is screen type, tip URL extra, expected title and expected loaded URL; types 0
        // and 1 ignore the null extra and load a fixed page, while type 3 loads exactly the URL it
        // is given.
        String[][] pages = {
                {"0", null, "Terms of use", "https://pages.example/terms/"},
                {"1", null, "Privacy policy", "https://pages.example/privacy/"},
                {"3", "https://pages.example/tips/charge", "Battery tip", "https://pages.example/tips/charge"},
        };
        for (String[] page : pages) {
            Intent intent = new Intent(context, WebViewActivity.class)
                    .putExtra("KEY_SCREEN_TYPE", Integer.parseInt(page[0])).putExtra("KEY_URL_TIP", page[1]);
            // A fresh activity per row, so each title and URL comes only from that row's intent.
            WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(page[2], ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            WebView web = screen.findViewById(R.id.webView);
            assertEquals(page[3], shadowOf(web).getLastLoadedUrl());
        }
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        // A short idle lets the posted loading dialog show; it stays up until the WebView client
        // reports the page finished.
        idle(10);
        assertTrue("loading shows while the page loads", ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pages.example/terms/");
        idle(10);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Returning true means the screen handles the link itself, and the last loaded URL shows
        // it opens the link in the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://pages.example/next"));
        assertEquals("https://pages.example/next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndBackFinishes() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The toolbar's navigation button acts as back, so clicking it must finish the activity.
        backButton(about).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void settingsSaveTheWidgetBackgroundAddWidgetAndSwitchLanguage() {
        SharedPrefsStore prefs = new SharedPrefsStore(context);
        // The controller is kept so the activity can be recreated after each language change and
        // the new instance read back from it.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        AppWidgetManager widgets = AppWidgetManager.getInstance(settings);
        // The widget has to exist before the switch is flipped, so its rendered background can be
        // checked after the save.
        int widget = shadowOf(widgets).createWidget(AppWidgetProvider.class, R.layout.widget_view);
        SwitchCompat background = ((SettingItemView) settings.findViewById(R.id.widgetBackground)).getSwitchCompat();
        assertFalse(background.isChecked());

        // Saving is delayed: at 100 ms the loading dialog is up and the store still reads FALSE;
        // after 500 ms more the store reads TRUE, the dialog is gone, the widget is repainted and
        // a toast confirms.
        background.setChecked(true);
        idle(100);
        assertTrue("loading shows while the setting is saved", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Boolean.FALSE, prefs.get("KEY_WIDGET_BACKGROUND", Boolean.class));
        idle(500);
        assertEquals(Boolean.TRUE, prefs.get("KEY_WIDGET_BACKGROUND", Boolean.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The widget background is a GradientDrawable whose colour follows the stored setting;
        // this is the value expected with the switch on.
        assertEquals(0xCC0D2A4F, ((GradientDrawable) shadowOf(widgets).getViewFor(widget).getBackground()).getColor().getDefaultColor());
        assertEquals(settings.getString(R.string.txt_saved_setting_done), ShadowToast.getTextOfLatestToast());
        // Switching off goes through the same delayed save, so 600 ms are run before the widget
        // shows the other colour.
        background.setChecked(false);
        idle(600);
        assertEquals(0xCCFFFFFF, ((GradientDrawable) shadowOf(widgets).getViewFor(widget).getBackground()).getColor().getDefaultColor());

        // The add-widget button shows a hint toast and opens the tips screen.
        settings.findViewById(R.id.btnAddWidget).performClick();
        assertEquals(settings.getString(R.string.txt_tip_add_widget), ShadowToast.getTextOfLatestToast());
        assertEquals(TipsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        assertEquals("en", settings.getCurrentLanguage().toString());
        // The language button goes from English to Vietnamese and back, and the change shows only
        // in a recreated activity, so each click is followed by recreate() and the new instance is
        // read from the controller.
        settings.findViewById(R.id.btnLanguage).performClick();
        controller.recreate();
        SettingActivity vietnamese = controller.get();
        assertEquals("vi", vietnamese.getCurrentLanguage().toString());
        // The title comes from the recreated screen's resources, so it proves the new instance
        // uses the chosen language.
        assertEquals("Cài đặt", toolbarTitle(vietnamese));
        vietnamese.findViewById(R.id.btnLanguage).performClick();
        controller.recreate();
        assertEquals("en", controller.get().getCurrentLanguage().toString());
        assertEquals("Settings", toolbarTitle(controller.get()));

        backButton(controller.get()).performClick();
        assertTrue(controller.get().isFinishing());
    }

    /**
     * Assumes the toolbar's second child is its title TextView, which holds when the navigation
     * button is the first child; with any other order the cast or the read fails.
     */
    private static String toolbarTitle(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        return ((TextView) toolbar.getChildAt(1)).getText().toString();
    }

    /**
     * Returns the toolbar's first child, taken as the back button, and fails at once when the
     * toolbar has no children, since getChildAt then returns null.
     */
    private static View backButton(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        View back = toolbar.getChildAt(0);
        assertNotNull(back);
        return back;
    }

    /**
     * Depth-first walk from view that adds every view of the given type except Lottie animation
     * views to into, in layout order.
     */
    private static void collect(View view, Class<? extends ImageView> type, List<ImageView> into) {
        if (type.isInstance(view) && !(view instanceof com.airbnb.lottie.LottieAnimationView)) into.add((ImageView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * span, delayed posts included.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Tries up to 200 rounds of 20 ms looper time plus 20 ms real sleep, so it gives up after
     * about 4 seconds and fails with timed out if done is still false.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
