/*
 * Process-wide holder of one Retrofit instance that turns service interfaces into HTTP clients. It
 * uses the shared Gson setup, a header interceptor and fixed timeouts.
 */
package com.tellevik.tech.batterycare.network.api;

import com.google.gson.Gson;
import com.tellevik.tech.batterycare.network.adapter.ApiCallAdapterFactory;
import com.tellevik.tech.batterycare.network.adapter.HeaderInterceptorProvider;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ApiClient instance;
    private Retrofit retrofit;
    private Cache cache;

    private ApiClient() {
        Gson gson = GsonFactory.createGson();
        // Retrofit asks call adapter factories in the order they were added, so the custom factory
        // is tried before the RxJava 2 one.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://google.com/")
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(buildHttpClient())
                .build();
    }

    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        builder.addInterceptor(HeaderInterceptorProvider.provideInterceptor());
        // Reads and writes may each wait up to 30 seconds, and connecting may wait up to 15.
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public <T> T createService(Class<T> serviceCls) {
        return retrofit.create(serviceCls);
    }
}
