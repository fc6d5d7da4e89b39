/*
 * Reads the token from the given KeyValueStore under the key KEY_TOKEN as a String; this class has
 * no setter for it.
 */
package com.tellevik.tech.batterycare.repositories.impl;

import com.tellevik.tech.batterycare.storage.KeyValueStore;
import com.tellevik.tech.batterycare.repositories.TokenStore;

public class TokenStoreImpl implements TokenStore {

    private KeyValueStore prefs;

    public TokenStoreImpl(KeyValueStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getToken() {
        return prefs.get("KEY_TOKEN", String.class);
    }
}
