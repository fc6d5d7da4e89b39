package com.tellevik.tech.batterycare.utils;

import android.content.Context;

public final class GlideUtils {
    private GlideUtils() {
    }

    public static f.b.a.e_2 getGlide(Context context) {
        return f.b.a.e_2.b(context);
    }

    public static AppRequestManager getRequestManager(Context context) {
        // The cast holds only if the returned manager is an AppRequestManager.
        return (AppRequestManager) f.b.a.e_2.e(context);
    }
}
