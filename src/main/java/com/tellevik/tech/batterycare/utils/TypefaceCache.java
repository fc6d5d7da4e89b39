/*
 * Memoizes typefaces by asset path in a static map shared by all callers, so each font file is
 * read from assets once per process. A failed load returns null and is not cached, so later calls
 * try again.
 */
package com.tellevik.tech.batterycare.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static HashMap<String, Typeface> cache = new HashMap<>();
    public static Typeface loadTypeface(String filePath, Context context) {
        Typeface typeface = cache.get(filePath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), filePath);
            } catch (Exception ex) {
                return null;
            }
            cache.put(filePath, typeface);
        }
        return typeface;
    }
}
