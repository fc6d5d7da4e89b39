package com.tellevik.tech.batterycare;

import com.tellevik.tech.batterycare.network.NetworkModule;
import com.tellevik.tech.batterycare.network.ProvideApiFactory;
import com.tellevik.tech.batterycare.network.ProvideRepositoryFactory;
import com.tellevik.tech.batterycare.network.ProvideServiceFactory;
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

/**
 * Wires the AppModule and NetworkModule provides into the activities listed in AppComponent.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<KeyValueStore> localStoreProvider;

  /**
   * Holds the TokenStore made by ProvideApiFactory from the local store.
   */
  private Provider<TokenStore> repositoryProvider;

  private Provider<SchedulerProvider> settingsProvider;

  /**
   * Holds the CredentialStore made by ProvideRepositoryFactory. All four secure-code screens get
   * it.
   */
  private Provider<CredentialStore> presenterProvider;

  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. localStoreProvider must exist before the factories that take it, and
   * repositoryProvider before ProvideServiceFactory. Reordering would pass null providers.
   */
  private void initialize(final Builder builder) {
    this.localStoreProvider = dagger.internal.DoubleCheck.provider(ProvideLocalStoreFactory.create(builder.appModule));
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(ProvideApiFactory.create(builder.apiModule, localStoreProvider));
    dagger.internal.DoubleCheck.provider(ProvideServiceFactory.create(builder.apiModule, repositoryProvider));
    this.settingsProvider = dagger.internal.DoubleCheck.provider(ProvideSettingsFactory.create(builder.appModule));
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ProvideRepositoryFactory.create(builder.apiModule, localStoreProvider));
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // HomeActivity receives only the SchedulerProvider.
    HomeActivityMembersInjector.injectProvider(instance, settingsProvider.get());
    return instance;
  }
  private SetSecurePasswordActivity injectSetSecurePasswordActivity(SetSecurePasswordActivity activity) {
    // The same presenterProvider feeds all four secure-code screens, so they share one
    // CredentialStore source.
    SetSecurePasswordInjector.injectStore(activity, presenterProvider.get());
    return activity;
  }
  private EnterSecureCodeActivity injectEnterSecureCodeActivity(EnterSecureCodeActivity activity){
      EnterSecureCodeInjector.injectStore(activity, presenterProvider.get());
      return activity;
  }
  private ResetSecureCodeActivity injectResetSecureCodeActivity(ResetSecureCodeActivity resetSecureCodeActivity){
      ResetSecureCodeInjector.injectStore(resetSecureCodeActivity, presenterProvider.get());
      return resetSecureCodeActivity;
  }
  private ForgotSecureCodeActivity injectForgotSecureCodeActivity(ForgotSecureCodeActivity forgotSecureCodeActivity){
      ForgotSecureCodeInjector.injectStore(forgotSecureCodeActivity, presenterProvider.get());
      return forgotSecureCodeActivity;
  }


    @Override
  public void inject(HomeActivity activity) {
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


    public static final class Builder {
    private AppModule appModule;

    private NetworkModule apiModule;

    private Builder() {
    }

    /**
     * appModule is required because it carries the context. apiModule falls back to a fresh
     * NetworkModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

      /**
       * The last call wins if this is set twice before build().
       */
      public Builder appModule(AppModule appModule) {
          dagger.internal.Preconditions.checkNotNull(appModule);
          this.appModule = (AppModule)appModule;
          return this;
      }

      public Builder apiModule(NetworkModule apiModule) {
          dagger.internal.Preconditions.checkNotNull(apiModule);
          this.apiModule = (NetworkModule)apiModule;
          return this;
      }
  }
}
