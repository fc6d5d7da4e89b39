package com.tellevik.tech.batterycare.utils.schedulers;

import i.b.t;

public final class AppSchedulerProvider implements SchedulerProvider {

    private static AppSchedulerProvider instance;

    private AppSchedulerProvider() {
    }

    /**
     * Lazily creates the single instance. It is synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized AppSchedulerProvider getInstance() {
        if (instance == null) {
            instance = new AppSchedulerProvider();
        }
        return instance;
    }

    @Override
    public t getMainScheduler() {
        return i.b.z.b.a.a();
    }

    @Override
    public t getIoScheduler() {
        return i.b.h0.b.b();
    }
}
