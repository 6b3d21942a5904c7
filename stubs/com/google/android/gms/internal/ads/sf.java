// Stand-in for an ads SDK boolean flag with its default value; a and b choose background initialization.
package com.google.android.gms.internal.ads;

public final class sf {
    public static final sf a = new sf(false);
    public static final sf b = new sf(false);
    private final Boolean value;

    public sf(boolean value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
