package com.google.firebase.i;

public final class e_2 {

    private e_2() {
    }

    // Returns null when the referenced class is not on the classpath.
    public static String a() {
        try {
            return j.f_2.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
