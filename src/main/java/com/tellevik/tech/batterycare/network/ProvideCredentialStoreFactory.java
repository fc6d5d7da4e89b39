package com.tellevik.tech.batterycare.network;

import com.tellevik.tech.batterycare.storage.KeyValueStore;
import com.tellevik.tech.batterycare.repositories.CredentialStore;

import javax.inject.Provider;

/**
 * Supplies NetworkModule.provideRepository. A null result fails here rather than at the injection site.
 */
public final class ProvideRepositoryFactory implements dagger.internal.Factory<CredentialStore> {
  private final NetworkModule module;
  private final Provider<KeyValueStore> localStoreProvider;

  public ProvideRepositoryFactory(NetworkModule module, Provider<KeyValueStore> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public CredentialStore get() {
    CredentialStore provided = module.provideRepository(localStoreProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideRepositoryFactory create(NetworkModule module, Provider<KeyValueStore> localStoreProvider) {
    return new ProvideRepositoryFactory(module, localStoreProvider);
  }
}
