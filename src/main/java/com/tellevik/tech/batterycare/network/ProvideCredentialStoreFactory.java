/*
 * Dagger factory binding NetworkModule.provideCredentialStore to a KeyValueStore provider; create
 * only constructs the factory, and no store is built until get runs.
 */
package com.tellevik.tech.batterycare.network;

import com.tellevik.tech.batterycare.storage.KeyValueStore;
import com.tellevik.tech.batterycare.repositories.CredentialStore;

import javax.inject.Provider;

/**
 * Supplies NetworkModule.provideCredentialStore. A null result fails here rather than at the injection site.
 */
public final class ProvideCredentialStoreFactory implements dagger.internal.Factory<CredentialStore> {
  private final NetworkModule module;
  private final Provider<KeyValueStore> localStoreProvider;

  public ProvideCredentialStoreFactory(NetworkModule module, Provider<KeyValueStore> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public CredentialStore get() {
    // The key-value store is fetched on every get, so each call passes whatever the provider gives
    // at that moment. The module then builds a new CredentialStoreImpl around it.
    CredentialStore provided = module.provideCredentialStore(localStoreProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideCredentialStoreFactory create(NetworkModule module, Provider<KeyValueStore> localStoreProvider) {
    return new ProvideCredentialStoreFactory(module, localStoreProvider);
  }
}
