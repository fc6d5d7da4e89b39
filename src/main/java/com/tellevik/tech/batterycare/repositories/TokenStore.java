/*
 * Declares read-only access to a stored token string.
 */
package com.tellevik.tech.batterycare.repositories;

public interface TokenStore {

    String getToken();
}
