/*
 * Dagger members injector for SetSecurePasswordActivity: injectMembers routes the activity's
 * secureCodeStore through injectStore, which assigns it to that package-private field.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import com.tellevik.tech.batterycare.repositories.CredentialStore;

import dagger.MembersInjector;

public final class SetSecurePasswordInjector implements MembersInjector<SetSecurePasswordActivity> {
    @Override
    public void injectMembers(SetSecurePasswordActivity setSecurePasswordActivity) {
        injectStore(setSecurePasswordActivity, setSecurePasswordActivity.secureCodeStore);
    }

    /**
     * The store is written directly into the field, with no null check.
     */
    public static void injectStore(SetSecurePasswordActivity setSecurePasswordActivity, CredentialStore secureCodeStore) {
        setSecurePasswordActivity.secureCodeStore = secureCodeStore;
    }
}
