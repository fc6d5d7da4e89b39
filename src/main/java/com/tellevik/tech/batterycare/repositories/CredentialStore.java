/*
 * Declares read and write access to a stored email and password.
 */
package com.tellevik.tech.batterycare.repositories;

public interface CredentialStore {

    String getEmail();

    void setPassword(String password);

    String getPassword();

    void setEmail(String email);
}
