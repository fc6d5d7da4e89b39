/*
 * Declares the app's singleton-scoped Dagger graph, built from AppModule and NetworkModule, with
 * one inject method for each screen that can receive fields from it. DaggerAppComponent implements
 * it, and MainApplication.getComponent builds the single instance that activities call.
 */
package com.tellevik.tech.batterycare;

import com.tellevik.tech.batterycare.network.NetworkModule;
import com.tellevik.tech.batterycare.screen.antiTheft.AntiTheftActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.EnterSecureCodeActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.ForgotSecureCodeActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.ResetSecureCodeActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        NetworkModule.class
})
public interface AppComponent {
    void inject(HomeActivity activity);
    void inject(SetSecurePasswordActivity activity);
    void inject(EnterSecureCodeActivity enterSecureCodeActivity);
    void inject(ResetSecureCodeActivity resetSecureCodeActivity);
    void inject(ForgotSecureCodeActivity forgotSecureCodeActivity);
    void inject(AntiTheftActivity antiTheftActivity);
}
