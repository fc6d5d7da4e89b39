package com.tellevik.tech.batterycare.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request manager that hands out AppRequestBuilder instances instead of the base builder type.
 */
public class AppRequestManager extends f.b.a.m {
    public AppRequestManager(f.b.a.e_2 glide, f.b.a.q.h_2 lifecycle, f.b.a.q.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> a(Class<ResourceType> resourceTypeClass) {
        // The inherited b and c fields fill the builder's glide and context arguments.
        return new AppRequestBuilder<>(b, this, resourceTypeClass, c);
    }

    @Override
    public AppRequestBuilder<Bitmap> b() {
        return (AppRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public AppRequestBuilder<Drawable> c() {
        return (AppRequestBuilder<Drawable>) super.c();
    }

    public AppRequestBuilder<Drawable> loadResource(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.a(resourceId);
    }

    /**
     * Options passed on from here are always AppRequestOptions; any other options object is first
     * passed into a new AppRequestOptions.
     */
    @Override
    protected void a(f.b.a.t.e_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new AppRequestOptions().a(requestOptions));
        }
    }
}
