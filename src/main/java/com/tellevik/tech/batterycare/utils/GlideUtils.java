/*
 * Static shortcuts to the Glide singleton and to the request manager for a context, cast to
 * AppRequestManager.
 */
package com.tellevik.tech.batterycare.utils;

import android.content.Context;

public final class GlideUtils {
    private GlideUtils() {
    }

    public static com.bumptech.glide.Glide getGlide(Context context) {
        return com.bumptech.glide.Glide.get(context);
    }

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }
}
