/*
 * Loads a drawable resource into an ImageView through GlideUtils' request manager, keeping the
 * source data in Glide's disk cache. It also switches a view between VISIBLE and GONE, so a hidden
 * view gives up its layout space.
 */
package com.tellevik.tech.batterycare.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ViewUtils {
    @SuppressLint("CheckResult")
    public static void loadImageResource(ImageView imageView, int resourceId) {
        AppRequestBuilder<Drawable> requestBuilder =
                GlideUtils.getRequestManager(imageView.getContext()).loadResource(resourceId);
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        requestBuilder.into(imageView);
    }

    public static void setVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
