// Stand-in for the Kotlin runtime's null and equality checks (Intrinsics) under an obfuscated name.
package com.google.android.gms.internal.ads;

public final class bd1 {
    public static void g(Object value, String parameterName) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
    }

    public static void f(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void B(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static boolean c(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void d(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
