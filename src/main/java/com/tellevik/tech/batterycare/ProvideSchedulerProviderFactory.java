package com.tellevik.tech.batterycare;

import com.tellevik.tech.batterycare.utils.schedulers.SchedulerProvider;

/**
 * Supplies AppModule.provideSettings. A null result fails here rather than at the injection site.
 */
public final class ProvideSettingsFactory implements dagger.internal.Factory<SchedulerProvider> {
  private final AppModule module;

  public ProvideSettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    SchedulerProvider provided = module.provideSettings();
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideSettingsFactory create(AppModule module) {
    return new ProvideSettingsFactory(module);
  }
}
