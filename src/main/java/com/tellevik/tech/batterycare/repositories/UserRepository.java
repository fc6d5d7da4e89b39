/*
 * Declares a user repository type that has no members yet.
 */
package com.tellevik.tech.batterycare.repositories;

public interface UserRepository {

}
