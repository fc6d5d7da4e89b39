/*
 * Dagger members injector for ForgotSecureCodeActivity: injectMembers forwards the activity's
 * secureCodeStore to injectStore, which assigns it to that package-private field.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import com.tellevik.tech.batterycare.repositories.CredentialStore;

import dagger.MembersInjector;

public final class ForgotSecureCodeInjector implements MembersInjector<ForgotSecureCodeActivity> {
    @Override
    public void injectMembers(ForgotSecureCodeActivity forgotSecureCodeActivity) {
        injectStore(forgotSecureCodeActivity, forgotSecureCodeActivity.secureCodeStore);
    }

    /**
     * Writes the given store straight into the field with no null check.
     */
    public static void injectStore(ForgotSecureCodeActivity forgotSecureCodeActivity, CredentialStore secureCodeStore) {
        forgotSecureCodeActivity.secureCodeStore = secureCodeStore;
    }
}
