/*
 * Dagger factory for NetworkModule.provideTokenStore, holding the module and the KeyValueStore
 * provider it needs; nothing is resolved until get runs.
 */
package com.tellevik.tech.batterycare.network;

import com.tellevik.tech.batterycare.storage.KeyValueStore;
import com.tellevik.tech.batterycare.repositories.TokenStore;

import javax.inject.Provider;

/**
 * Supplies NetworkModule.provideTokenStore. A null result fails here rather than at the injection site.
 */
public final class ProvideTokenStoreFactory implements dagger.internal.Factory<TokenStore> {
  private final NetworkModule module;
  private final Provider<KeyValueStore> localStoreProvider;

  public ProvideTokenStoreFactory(NetworkModule module, Provider<KeyValueStore> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public TokenStore get() {
    // Each get asks the provider for the store and the module for a fresh TokenStoreImpl; this
    // class keeps no instance between calls.
    TokenStore provided = module.provideTokenStore(localStoreProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideTokenStoreFactory create(NetworkModule module, Provider<KeyValueStore> localStoreProvider) {
    return new ProvideTokenStoreFactory(module, localStoreProvider);
  }
}
