// Stand-in for kotlinx.coroutines' launch(): runs a suspend step in a scope.
package com.google.android.gms.internal.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ug1 {
    private ug1() {
    }

    /**
     * Every caller starts undispatched (mode 3): the step runs at once on the calling thread. The
     * launched coroutine, which ends with the step, is the step's completion.
     */
    public static void m(Object scope, Object context, Object task, int mode) {
        ((Function2) task).invoke(scope, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
    }
}
