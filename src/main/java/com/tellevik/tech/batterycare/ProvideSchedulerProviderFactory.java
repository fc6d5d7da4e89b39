/*
 * Dagger factory wrapping one AppModule: create only builds the factory, and each get call asks
 * the module again. This class itself keeps no SchedulerProvider between calls.
 */
package com.tellevik.tech.batterycare;

import com.tellevik.tech.batterycare.utils.schedulers.SchedulerProvider;

/**
 * Supplies AppModule.provideSchedulerProvider. A null result fails here rather than at the injection site.
 */
public final class ProvideSchedulerProviderFactory implements dagger.internal.Factory<SchedulerProvider> {
  private final AppModule module;

  public ProvideSchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    SchedulerProvider provided = module.provideSchedulerProvider();
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideSchedulerProviderFactory create(AppModule module) {
    return new ProvideSchedulerProviderFactory(module);
  }
}
