/*
 * Sets HomeActivity's schedulerProvider field for the dependency-injection framework.
 */
package com.tellevik.tech.batterycare.screen.home;

import com.tellevik.tech.batterycare.utils.schedulers.SchedulerProvider;

import dagger.MembersInjector;

/**
 * Writes the field directly, so schedulerProvider must not be private.
 */
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
    @Override
    public void injectMembers(HomeActivity homeActivity) {
        injectSchedulerProvider(homeActivity, homeActivity.schedulerProvider);
    }

    /**
     * If provider is null, observeBatteryState later fails when it asks for its IO scheduler.
     */
    public static void injectSchedulerProvider(HomeActivity instance, SchedulerProvider provider) {
        instance.schedulerProvider = provider;
    }
}
