/*
 * Implements AppComponent by building cached providers once in the constructor and handing their
 * values to activities through per-screen injector helpers. Builder.build checks the modules, then
 * initialize wires the factories so that the local key-value store feeds the token and credential
 * stores. Each inject call pulls from those providers, and because every provider is wrapped in
 * DoubleCheck, repeated injections receive the same instances for the life of this component.
 */
package com.tellevik.tech.batterycare;

import com.tellevik.tech.batterycare.network.NetworkModule;
import com.tellevik.tech.batterycare.network.ProvideTokenStoreFactory;
import com.tellevik.tech.batterycare.network.ProvideCredentialStoreFactory;
import com.tellevik.tech.batterycare.network.ProvideUserRepositoryFactory;
import com.tellevik.tech.batterycare.repositories.CredentialStore;
import com.tellevik.tech.batterycare.repositories.TokenStore;
import com.tellevik.tech.batterycare.screen.antiTheft.AntiTheftActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.EnterSecureCodeActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.EnterSecureCodeInjector;
import com.tellevik.tech.batterycare.screen.antiTheft.ForgotSecureCodeActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.ForgotSecureCodeInjector;
import com.tellevik.tech.batterycare.screen.antiTheft.ResetSecureCodeActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.ResetSecureCodeInjector;
import com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordInjector;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.screen.home.HomeActivityMembersInjector;
import com.tellevik.tech.batterycare.storage.KeyValueStore;
import com.tellevik.tech.batterycare.utils.schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The token and credential factories both take this same provider, so they read and write one
   * store instance.
   */
  private Provider<KeyValueStore> localStoreProvider;

  /**
   * Holds the TokenStore made by ProvideTokenStoreFactory from the local store.
   */
  private Provider<TokenStore> tokenStoreProvider;

  /**
   * Cached scheduler provider; only HomeActivity injection reads it.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the CredentialStore made by ProvideCredentialStoreFactory. All four secure-code screens get
   * it.
   */
  private Provider<CredentialStore> credentialStoreProvider;

  private DaggerAppComponent(Builder builder) {

    // All providers are created here, before any inject call can run.
    initialize(builder);
  }

  /**
   * Entry point for MainApplication: set appModule, optionally networkModule, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. localStoreProvider must exist before the factories that take it, and
   * tokenStoreProvider before ProvideUserRepositoryFactory. Reordering would pass null providers.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider caches the first value the factory returns, which gives the @Singleton
    // scope: later get calls return that same object.
    this.localStoreProvider = dagger.internal.DoubleCheck.provider(ProvideLocalStoreFactory.create(builder.appModule));
    this.tokenStoreProvider = dagger.internal.DoubleCheck.provider(ProvideTokenStoreFactory.create(builder.networkModule, localStoreProvider));
    dagger.internal.DoubleCheck.provider(ProvideUserRepositoryFactory.create(builder.networkModule, tokenStoreProvider));
    this.schedulerProvider = dagger.internal.DoubleCheck.provider(ProvideSchedulerProviderFactory.create(builder.appModule));
    // The credential factory also takes localStoreProvider, which is why it too must follow the
    // first assignment.
    this.credentialStoreProvider = dagger.internal.DoubleCheck.provider(ProvideCredentialStoreFactory.create(builder.networkModule, localStoreProvider));
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // HomeActivity receives only the scheduler provider from this graph.
    HomeActivityMembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }
  private SetSecurePasswordActivity injectSetSecurePasswordActivity(SetSecurePasswordActivity activity) {
    // The same credentialStoreProvider feeds all four secure-code screens, so they share one
    // CredentialStore source.
    SetSecurePasswordInjector.injectStore(activity, credentialStoreProvider.get());
    return activity;
  }
  private EnterSecureCodeActivity injectEnterSecureCodeActivity(EnterSecureCodeActivity activity){
      EnterSecureCodeInjector.injectStore(activity, credentialStoreProvider.get());
      return activity;
  }
  private ResetSecureCodeActivity injectResetSecureCodeActivity(ResetSecureCodeActivity resetSecureCodeActivity){
      ResetSecureCodeInjector.injectStore(resetSecureCodeActivity, credentialStoreProvider.get());
      return resetSecureCodeActivity;
  }
  private ForgotSecureCodeActivity injectForgotSecureCodeActivity(ForgotSecureCodeActivity forgotSecureCodeActivity){
      ForgotSecureCodeInjector.injectStore(forgotSecureCodeActivity, credentialStoreProvider.get());
      return forgotSecureCodeActivity;
  }


    @Override
  public void inject(HomeActivity activity) {
    // Each public inject delegates to a private helper that sets the fields and returns the same
    // instance.
    injectHomeActivity(activity);
  }
    @Override
    public void inject(SetSecurePasswordActivity activity) {
        injectSetSecurePasswordActivity(activity);
    }

    @Override
    public void inject(EnterSecureCodeActivity activity) {
        injectEnterSecureCodeActivity(activity);
    }

    @Override
    public void inject(ResetSecureCodeActivity activity) {
        injectResetSecureCodeActivity(activity);
    }

    @Override
    public void inject(ForgotSecureCodeActivity activity) {
        injectForgotSecureCodeActivity(activity);
    }

    @Override
    public void inject(AntiTheftActivity antiTheftActivity) {

    }


    /**
     * Collects the modules before construction; the private constructor means instances come only
     * from DaggerAppComponent.builder().
     */
    public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * appModule is required because it carries the context. networkModule falls back to a fresh
     * NetworkModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The Builder is read only during initialize; the component keeps the providers made from
      // its modules, not the modules themselves.
      return new DaggerAppComponent(this);
    }

      public Builder appModule(AppModule appModule) {
          // A null module fails here with a NullPointerException instead of later in build.
          dagger.internal.Preconditions.checkNotNull(appModule);
          this.appModule = appModule;
          return this;
      }

      public Builder networkModule(NetworkModule networkModule) {
          // Because null is rejected here, build's fresh NetworkModule is used only when this
          // setter is never called.
          dagger.internal.Preconditions.checkNotNull(networkModule);
          this.networkModule = networkModule;
          return this;
      }
  }
}
