/*
 * Dagger factory that calls AppModule.provideLocalStore on each get; DaggerAppComponent wraps it
 * in DoubleCheck so the store is made once.
 */
package com.tellevik.tech.batterycare;

import com.tellevik.tech.batterycare.storage.KeyValueStore;

public final class ProvideLocalStoreFactory implements dagger.internal.Factory<KeyValueStore> {
  private final AppModule module;

  public ProvideLocalStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public KeyValueStore get() {
    KeyValueStore provided = module.provideLocalStore();
    // A null store fails here with the stated message instead of reaching injected fields.
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideLocalStoreFactory create(AppModule module) {
    return new ProvideLocalStoreFactory(module);
  }
}
