package com.tellevik.tech.batterycare.utils;

import android.graphics.Bitmap;

/**
 * Every override only narrows the return type to AppRequestOptions, so chained option calls keep
 * this type; all behaviour stays in the superclass.
 */
public final class AppRequestOptions extends f.b.a.t.e_2 implements Cloneable {
    @Override
    public final AppRequestOptions D() {
        // Unlike the other overrides, this ignores the superclass result and returns this same
        // instance.
        super.D();
        return this;
    }

    @Override
    public final AppRequestOptions E() {
        // Each cast below assumes the superclass call returns an AppRequestOptions; any other type
        // there would throw ClassCastException.
        return (AppRequestOptions) super.E();
    }

    @Override
    public final AppRequestOptions F() {
        return (AppRequestOptions) super.F();
    }

    @Override
    public final AppRequestOptions G() {
        return (AppRequestOptions) super.G();
    }

    @Override
    public final AppRequestOptions b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    /**
     * Narrowed as well, so callers of clone need no cast.
     */
    @Override
    public final AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final AppRequestOptions a(float v) {
        return (AppRequestOptions) super.a(v);
    }

    @Override
    public final AppRequestOptions a(com.bumptech.glide.load.n.i_2 diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public final AppRequestOptions a(f.b.a.j_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public final AppRequestOptions a(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    @Override
    public final AppRequestOptions a(int first, int second) {
        return (AppRequestOptions) super.a(first, second);
    }

    @Override
    public final AppRequestOptions a(com.bumptech.glide.load.g_2 decodeFormat) {
        return (AppRequestOptions) super.a(decodeFormat);
    }

    @Override
    public final <T> AppRequestOptions a(com.bumptech.glide.load.h_2<T> option, T value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public final AppRequestOptions a(Class<?> aClass) {
        return (AppRequestOptions) super.a(aClass);
    }

    @Override
    public final AppRequestOptions a(com.bumptech.glide.load.p.c.j_2 downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public final AppRequestOptions a(com.bumptech.glide.load.l_2<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public final AppRequestOptions a(f.b.a.t.e_2 requestOptions) {
        return (AppRequestOptions) super.a(requestOptions);
    }

    @Override
    public final AppRequestOptions a() {
        return (AppRequestOptions) super.a();
    }
}
