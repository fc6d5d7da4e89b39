/*
 * Places two widgets, stores the temperature, storage and memory figures, runs the provider's
 * static update, and checks that every widget shows the same texts on the background picked by the
 * stored flag. It then flips the flag and checks that the background follows.
 */
package com.tellevik.tech.batterycare.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;
import com.tellevik.tech.batterycare.widget.widget_view.AppWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** J21: every placed widget shows the stored figures on the chosen background. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenWidgetTest {

    @Test
    public void updateWidgetsRendersStoredFiguresInEveryWidget() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Two widgets show that the update reaches every placed widget, not only the first.
        int[] ids = widgets.createWidgets(AppWidgetProvider.class, R.layout.widget_view, 2);
        SharedPrefsStore prefs = new SharedPrefsStore(context);
        prefs.put("KEY_DEVICE_TEMP", 31);
        prefs.put("KEY_USED_STORAGE_PERCENT", 42);
        prefs.put("KEY_USED_MEMORY_PERCENT", 67);
        prefs.put("KEY_WIDGET_BACKGROUND", true);

        // The update reads every figure and the background flag from the store, so all values are
        // put first.
        AppWidgetProvider.updateWidgets(context);

        for (int id : ids) {
            View widget = widgets.getViewFor(id);
            assertEquals("31°C", text(widget, R.id.widgetTemperature));
            assertEquals("42%", text(widget, R.id.widgetStorage));
            assertEquals("67%", text(widget, R.id.widgetMemory));
            assertEquals(0xCC0D2A4F, ((GradientDrawable) widget.getBackground()).getColor().getDefaultColor());
        }
        int memory = ((TextView) widgets.getViewFor(ids[0]).findViewById(R.id.widgetMemory)).getCurrentTextColor();
        // The memory text keeps one colour on both backgrounds, so it needs a contrast ratio of at
        // least 3 against 0xFF0D2A4F and against white.
        assertTrue("memory reads on both backgrounds", ColorUtils.calculateContrast(memory, 0xFF0D2A4F) >= 3
                && ColorUtils.calculateContrast(memory, Color.WHITE) >= 3);

        // Only the flag changes, and a second update must repaint the background in the other
        // colour.
        prefs.put("KEY_WIDGET_BACKGROUND", false);
        AppWidgetProvider.updateWidgets(context);
        assertEquals(0xCCFFFFFF, ((GradientDrawable) widgets.getViewFor(ids[0]).getBackground()).getColor().getDefaultColor());
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
