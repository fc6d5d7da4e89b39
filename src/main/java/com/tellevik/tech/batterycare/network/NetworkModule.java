/*
 * Dagger module whose three singleton bindings form a chain. The token and credential stores each
 * wrap the injected KeyValueStore, and the user repository is provided only after a TokenStore has
 * been resolved for it.
 */
package com.tellevik.tech.batterycare.network;

import com.tellevik.tech.batterycare.repositories.CredentialStore;
import com.tellevik.tech.batterycare.repositories.TokenStore;
import com.tellevik.tech.batterycare.repositories.UserRepository;
import com.tellevik.tech.batterycare.repositories.impl.CredentialStoreImpl;
import com.tellevik.tech.batterycare.repositories.impl.TokenStoreImpl;
import com.tellevik.tech.batterycare.repositories.impl.UserRepositoryImpl;
import com.tellevik.tech.batterycare.storage.KeyValueStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the stores and the API repository that rest on the local key-value store.
 */
@Module
public class NetworkModule {
    @Provides
    @Singleton
    public TokenStore provideTokenStore(KeyValueStore localStore) {
        // Singleton scope means Dagger calls this at most once per component, so every injection
        // point shares one TokenStore.
        return new TokenStoreImpl(localStore);
    }

    @Provides
    @Singleton
    public UserRepository provideUserRepository(TokenStore tokenStore) {
        return new UserRepositoryImpl();
    }

    @Provides
    @Singleton
    public CredentialStore provideCredentialStore(KeyValueStore localStore) {
        return new CredentialStoreImpl(localStore);
    }
}
