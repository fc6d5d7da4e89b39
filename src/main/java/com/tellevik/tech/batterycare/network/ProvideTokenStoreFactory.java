package com.tellevik.tech.batterycare.network;

import com.tellevik.tech.batterycare.storage.KeyValueStore;
import com.tellevik.tech.batterycare.repositories.TokenStore;

import javax.inject.Provider;

/**
 * Supplies NetworkModule.provideApi. A null result fails here rather than at the injection site.
 */
public final class ProvideApiFactory implements dagger.internal.Factory<TokenStore> {
  private final NetworkModule module;
  private final Provider<KeyValueStore> localStoreProvider;

  public ProvideApiFactory(NetworkModule module, Provider<KeyValueStore> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public TokenStore get() {
    TokenStore provided = module.provideApi(localStoreProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideApiFactory create(NetworkModule module, Provider<KeyValueStore> localStoreProvider) {
    return new ProvideApiFactory(module, localStoreProvider);
  }
}
