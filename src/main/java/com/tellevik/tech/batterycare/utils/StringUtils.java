/*
 * Null-safe checks in which both null and zero-length strings count as empty, but whitespace does
 * not.
 */
package com.tellevik.tech.batterycare.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty() || "".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
