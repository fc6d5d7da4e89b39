/*
 * Dagger factory for NetworkModule.provideUserRepository; the TokenStore provider it holds is
 * asked each time get runs, before the module is called.
 */
package com.tellevik.tech.batterycare.network;

import com.tellevik.tech.batterycare.repositories.TokenStore;
import com.tellevik.tech.batterycare.repositories.UserRepository;

import javax.inject.Provider;

/**
 * Supplies NetworkModule.provideUserRepository. A null result fails here rather than at the injection site.
 */
public final class ProvideUserRepositoryFactory implements dagger.internal.Factory<UserRepository> {
  private final NetworkModule module;
  private final Provider<TokenStore> tokenStoreProvider;

  public ProvideUserRepositoryFactory(NetworkModule module, Provider<TokenStore> tokenStoreProvider) {
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public UserRepository get() {
    // tokenStoreProvider.get runs first, so resolving a UserRepository also resolves a TokenStore.
    // Any failure in doing so surfaces from this call before the null check.
    UserRepository provided = module.provideUserRepository(tokenStoreProvider.get());
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ProvideUserRepositoryFactory create(NetworkModule module, Provider<TokenStore> tokenStoreProvider) {
    return new ProvideUserRepositoryFactory(module, tokenStoreProvider);
  }
}
