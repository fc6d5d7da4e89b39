/*
 * Narrows Glide's RequestBuilder so that chained calls return AppRequestBuilder instead of the
 * base type, which keeps app-specific options reachable after each step. AppRequestManager creates
 * these builders in its as method. Each override calls the inherited method, then either returns
 * this or casts the inherited result.
 */
package com.tellevik.tech.batterycare.utils;

import android.content.Context;

public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast holds because a clone keeps the runtime class of the object it was made from.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.RequestOptions requestOptions) {
        // The inherited result is dropped and this is returned, so the chain keeps the subclass
        // type.
        super.apply(requestOptions);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object o) {
        super.load(o);
        return this;
    }

    /**
     * Keeps requestOptions typed as AppRequestOptions: reuses it when it already is, otherwise passes
     * requestOptions into a fresh AppRequestOptions first. The result is assigned back to
     * requestOptions in both cases.
     */
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).diskCacheStrategy(diskCacheStrategy);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).diskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        // The cast succeeds only while the inherited load returns this builder.
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }
}
