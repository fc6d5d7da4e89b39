package com.google.firebase.i;

public final class e_2 {

    private e_2() {
    }

    // Returns null when the referenced class is not on the classpath.
    public static String a() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
