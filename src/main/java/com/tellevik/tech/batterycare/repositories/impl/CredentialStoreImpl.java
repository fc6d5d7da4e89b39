/*
 * Stores the email and password as plain String values in the given KeyValueStore, under the keys
 * KEY_EMAIL and KEY_PASSWORD. Each getter reads back whatever its matching setter last wrote under
 * that key.
 */
package com.tellevik.tech.batterycare.repositories.impl;

import com.tellevik.tech.batterycare.storage.KeyValueStore;
import com.tellevik.tech.batterycare.network.api.ApiClient;
import com.tellevik.tech.batterycare.repositories.CredentialStore;

public class CredentialStoreImpl implements CredentialStore {
    private KeyValueStore prefs;

    public CredentialStoreImpl(KeyValueStore prefs) {
        ApiClient client = ApiClient.getInstance();
        StorageApi storageApi = client.createService(StorageApi.class);
        this.prefs = prefs;
    }

    @Override
    public String getEmail() {
        // Reads the key that setEmail writes, so the two must keep the same key string.
        return prefs.get("KEY_EMAIL", String.class);
    }

    @Override
    public void setEmail(String email) {
        prefs.put("KEY_EMAIL", email);
    }

    @Override
    public void setPassword(String pass) {
        prefs.put("KEY_PASSWORD", pass);
    }

    @Override
    public String getPassword() {
        return prefs.get("KEY_PASSWORD", String.class);
    }

    interface StorageApi {
    }
}
