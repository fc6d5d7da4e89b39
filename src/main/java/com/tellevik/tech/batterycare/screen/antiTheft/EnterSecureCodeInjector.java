/*
 * Dagger members injector for EnterSecureCodeActivity: injectMembers hands the activity's
 * secureCodeStore to injectStore, which writes it into that package-private field.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import com.tellevik.tech.batterycare.repositories.CredentialStore;

import dagger.MembersInjector;

public final class EnterSecureCodeInjector implements MembersInjector<EnterSecureCodeActivity> {
    @Override
    public void injectMembers(EnterSecureCodeActivity enterSecureCodeActivity) {
        injectStore(enterSecureCodeActivity, enterSecureCodeActivity.secureCodeStore);
    }

    /**
     * This is a plain field write with no null check, so whatever store is passed becomes the one
     * the activity reads.
     */
    public static void injectStore(EnterSecureCodeActivity enterSecureCodeActivity, CredentialStore secureCodeStore) {
        enterSecureCodeActivity.secureCodeStore = secureCodeStore;
    }
}
