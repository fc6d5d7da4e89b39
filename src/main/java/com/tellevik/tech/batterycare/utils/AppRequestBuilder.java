package com.tellevik.tech.batterycare.utils;

import android.content.Context;

/**
 * Builder whose option calls return AppRequestBuilder, so chains keep this type.
 */
public class AppRequestBuilder<TranscodeType> extends f.b.a.l_2<TranscodeType> implements Cloneable {
    AppRequestBuilder(f.b.a.e_2 glide, f.b.a.m requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(f.b.a.t.e_2 requestOptions) {
        // Returns this rather than the superclass result, keeping the narrowed type.
        super.a(requestOptions);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Object o) {
        super.a(o);
        return this;
    }

    /**
     * Keeps g typed as AppRequestOptions: reuses it when it already is, otherwise passes g into a
     * fresh AppRequestOptions first. The result is assigned back to g in both cases.
     */
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n.i_2 diskCacheStrategy) {
        if (a() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) a()).a(diskCacheStrategy);
        } else {
            g = new AppRequestOptions().a(g).a(diskCacheStrategy);
        }
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }
}
