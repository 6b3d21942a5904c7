// Stand-in for the Kotlin runtime's ResultKt.throwOnFailure and the direct dispatcher.
package consent;

import compat.DirectExecutor;

public final class SharedHelpers {
    public static final DirectExecutor directExecutor = new DirectExecutor();

    /** A step resumed with a failure rethrows it before doing its work. */
    public static void throwOnFailure(Object result) {
        if (result instanceof RuntimeException) throw (RuntimeException) result;
        if (result instanceof Throwable) throw new RuntimeException((Throwable) result);
    }
}
