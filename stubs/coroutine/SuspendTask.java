// Stand-in for the Kotlin coroutine runtime's suspend-lambda base class.
package coroutine;

import continuations.ContinuationHandle;

public abstract class SuspendTask implements ContinuationHandle {
    public final ContinuationHandle completion;

    public SuspendTask(ContinuationHandle completion) {
        this.completion = completion;
    }

    public abstract ContinuationHandle create(Object obj, ContinuationHandle completion);

    public abstract Object invokeSuspend(Object obj);
}
