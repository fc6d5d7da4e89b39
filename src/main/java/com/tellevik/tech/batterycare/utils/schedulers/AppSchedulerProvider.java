/*
 * A lazily built singleton that hands out RxJava schedulers: the Android main thread for UI work
 * and the shared I/O pool for blocking work.
 */
package com.tellevik.tech.batterycare.utils.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AppSchedulerProvider implements SchedulerProvider {

    private static AppSchedulerProvider instance;

    private AppSchedulerProvider() {
    }

    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized AppSchedulerProvider getInstance() {
        if (instance == null) {
            instance = new AppSchedulerProvider();
        }
        return instance;
    }

    @Override
    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }
}
