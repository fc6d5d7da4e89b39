package com.tellevik.tech.batterycare.network.adapter;

import okhttp3.Interceptor;

/**
 * Supplies the interceptor that marks every API request as expecting JSON.
 */
public final class HeaderInterceptorProvider {
    private HeaderInterceptorProvider() {
    }

    public static Interceptor provideInterceptor() {
        return chain -> chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
