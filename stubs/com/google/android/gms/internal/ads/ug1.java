// Stand-in for kotlinx.coroutines' launch(): runs a suspend step in a scope.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import function.TwoArgFunction;

public final class ug1 {
    private ug1() {
    }

    /** Mode 3 starts the step at once on the calling thread; any other mode posts it to the main thread. */
    public static void m(Object scope, Object context, Object task, int mode) {
        Runnable start = () -> ((TwoArgFunction) task).invoke(scope, null);
        if (mode == 3) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }
}
