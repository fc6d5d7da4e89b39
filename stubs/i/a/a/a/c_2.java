package i.a.a.a;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the crash-reporting starter (not served by any registry). It starts nothing.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(Context context, Crashlytics... kits) {
    }
}
