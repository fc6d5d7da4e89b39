package com.tellevik.tech.batterycare.network;

import com.tellevik.tech.batterycare.repositories.TokenStore;
import com.tellevik.tech.batterycare.repositories.UserRepository;

import javax.inject.Provider;

/**
 * Supplies NetworkModule.provideService. A null result fails here rather than at the injection site.
 */
public final class ProvideServiceFactory implements dagger.internal.Factory<UserRepository> {
  private final NetworkModule module;
  private final Provider<TokenStore> tokenStoreProvider;

  public ProvideServiceFactory(NetworkModule module, Provider<TokenStore> tokenStoreProvider) {
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public UserRepository get() {
    UserRepository provided = module.provideService(tokenStoreProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideServiceFactory create(NetworkModule module, Provider<TokenStore> tokenStoreProvider) {
    return new ProvideServiceFactory(module, tokenStoreProvider);
  }
}
