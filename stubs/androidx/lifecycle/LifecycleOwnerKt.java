// Stand-in for AndroidX lifecycle's lifecycleScope. The app launches only from the main thread, where the real
// scope's Main.immediate dispatcher runs a coroutine at once; this scope does the same with the unconfined one.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class LifecycleOwnerKt {
    private LifecycleOwnerKt() {
    }

    /**
     * The owner is ignored, so unlike AndroidX's lifecycleScope this scope is never cancelled when
     * the owner is destroyed.
     */
    public static CoroutineScope getLifecycleScope(Object owner) {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    }
}
