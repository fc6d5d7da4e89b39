/*
 * Implements KeyValueStore on one private SharedPreferences file. Reads dispatch on the requested
 * class and writes dispatch on the value's runtime type; only String, Boolean, Float, Integer and
 * Long are stored.
 */
package com.tellevik.tech.batterycare.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The type Shared prefs store.
 */
public class SharedPrefsStore implements KeyValueStore {
  private SharedPreferences prefs;
  
  /**
   * Instantiates a new Shared prefs store.
   *
   * @param context the context
   */
  public SharedPrefsStore(Context context) {
    prefs = context.getSharedPreferences("BatterySaverMasterSharedPref", Context.MODE_PRIVATE);
  }
  
  @Override
  public <T> T get(String key, Class<T> instance) {
    // A missing key gives the type's default: "", false or 0. A key must be read with the class it
    // was written with, since SharedPreferences throws ClassCastException on a type mismatch.
    if (instance == String.class) {
      return (T) prefs.getString(key, "");
    } else if (instance == Boolean.class) {
      return (T) Boolean.valueOf(prefs.getBoolean(key, false));
    } else if (instance == Float.class) {
      return (T) Float.valueOf(prefs.getFloat(key, 0));
    } else if (instance == Integer.class) {
      return (T) Integer.valueOf(prefs.getInt(key, 0));
    } else if (instance == Long.class) {
      return (T) Long.valueOf(prefs.getLong(key, 0));
    }
    
    return null;
  }
  
  @Override
  public <T> void put(String key, T value) {
    SharedPreferences.Editor editor = prefs.edit();
    
    if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    }
    
    // apply saves asynchronously; a value of any other type, such as a Double, leaves the editor
    // empty, so nothing changes.
    editor.apply();
  }
}
