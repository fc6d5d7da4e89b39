package com.tellevik.tech.batterycare.utils;

import android.content.Context;

import f.b.a.r.a;

public class GlideConfiguration extends a {
    @Override
    public void a(Context context, f.b.a.f_2 builder) {
        // 1024 * 1024 * 20 = 20,971,520 bytes. The disk cache below is 52,428,800 bytes.
        int memoryCacheSizeBytes = 1024 * 1024 * 20; // 20mb
        builder.a(new com.bumptech.glide.load.n.a0.g_2(memoryCacheSizeBytes));

        int diskCacheSizeBytes = 1024 * 1024 * 50; // 50 MB
        builder.a(new com.bumptech.glide.load.n.a0.f_2(context, diskCacheSizeBytes));
    }
}
