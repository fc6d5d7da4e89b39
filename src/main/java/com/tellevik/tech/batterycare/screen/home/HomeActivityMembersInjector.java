package com.tellevik.tech.batterycare.screen.home;

import com.tellevik.tech.batterycare.utils.schedulers.SchedulerProvider;

import dagger.MembersInjector;

/**
 * Writes the field directly, so injectedProvider must not be private.
 */
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
    @Override
    public void injectMembers(HomeActivity homeActivity) {
        injectProvider(homeActivity, homeActivity.injectedProvider);
    }

    public static void injectProvider(HomeActivity instance, SchedulerProvider provider) {
        instance.injectedProvider = provider;
    }
}
