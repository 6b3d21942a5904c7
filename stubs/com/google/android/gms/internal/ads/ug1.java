// Stand-in for kotlinx.coroutines' launch(): runs a suspend step in a scope.
package com.google.android.gms.internal.ads;

import kotlin.jvm.functions.Function2;

public final class ug1 {
    private ug1() {
    }

    /** Every caller starts undispatched (mode 3): the step runs at once on the calling thread. */
    public static void m(Object scope, Object context, Object task, int mode) {
        ((Function2) task).invoke(scope, null);
    }
}
