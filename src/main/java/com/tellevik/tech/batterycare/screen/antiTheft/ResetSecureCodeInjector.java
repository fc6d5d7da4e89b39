/*
 * Dagger members injector for ResetSecureCodeActivity: injectMembers passes the activity's
 * secureCodeStore to injectStore, which sets that package-private field.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import com.tellevik.tech.batterycare.repositories.CredentialStore;

import dagger.MembersInjector;

public final class ResetSecureCodeInjector implements MembersInjector<ResetSecureCodeActivity> {
    @Override
    public void injectMembers(ResetSecureCodeActivity resetSecureCodeActivity) {
        injectStore(resetSecureCodeActivity, resetSecureCodeActivity.secureCodeStore);
    }

    /**
     * Assigns the given store to the field as-is, with no null check.
     */
    public static void injectStore(ResetSecureCodeActivity resetSecureCodeActivity, CredentialStore secureCodeStore) {
        resetSecureCodeActivity.secureCodeStore = secureCodeStore;
    }
}
