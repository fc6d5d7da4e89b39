/*
 * Supplies the application-wide bindings: the stored context, the shared scheduler provider and a
 * SharedPreferences-backed key-value store, each made a singleton by the component's scope.
 */
package com.tellevik.tech.batterycare;

import android.content.Context;

import com.tellevik.tech.batterycare.network.api.ApiClient;
import com.tellevik.tech.batterycare.storage.KeyValueStore;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;
import com.tellevik.tech.batterycare.utils.schedulers.AppSchedulerProvider;
import com.tellevik.tech.batterycare.utils.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;

@Module
public class AppModule {
    private Context appContext;


    AppModule(Context context) {
        this.appContext = context;
        // Building the module also attaches a 10 * 1024 * 1024 = 10,485,760-byte HTTP cache in the
        // app cache directory to the ApiClient singleton, so each new AppModule replaces that
        // client's cache.
        Cache cache = new Cache(context.getApplicationContext().getCacheDir(), 10 * 1024 * 1024); // 10M
        ApiClient.getInstance().setCache(cache);
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return appContext;
    }

    @Provides
    @Singleton
    public SchedulerProvider provideSchedulerProvider() {
        return AppSchedulerProvider.getInstance();
    }

    @Provides
    @Singleton
    public KeyValueStore provideLocalStore() {
        return new SharedPrefsStore(appContext);
    }



}
