package com.tellevik.tech.batterycare.storage;

/**
 * Key-value store implemented by device to store configurations on local.
 */
public interface KeyValueStore {
  /**
   * Get {@link Class} value by instance of input {@link Class}
   *
   * @param key the key
   * @param instance the instance
   * @param <T> the type parameter
   * @return the stored value, or {@code null} for an unsupported type
   */
  <T> T get(String key, Class<T> instance);
  
  /**
   * Put {@link Object} type of {@code Long, Int, Float, Boolean, String} to local store by key
   *
   * @param key the key
   * @param value the value
   * @param <T> the type parameter
   */
  <T> void put(String key, T value);
}
