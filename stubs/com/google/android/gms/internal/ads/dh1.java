// Stand-in for Kotlin's Delegates.notNull(): a property delegate that must be set before it is read.
package com.google.android.gms.internal.ads;

import kotlin.reflect.KProperty;

public final class dh1 {
    private Integer value;

    public int getValue(Object thisRef, KProperty<?> property) {
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }

    public void setValue(Object thisRef, KProperty<?> property, int value) {
        this.value = value;
    }
}
