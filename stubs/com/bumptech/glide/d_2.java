// Stand-in for AndroidX lifecycle's lifecycleScope: the coroutine scope of an activity.
package com.bumptech.glide;

import scopes.TaskScope;

public final class d_2 implements TaskScope {
    public final Object owner;

    private d_2(Object owner) {
        this.owner = owner;
    }

    public static TaskScope s(Object owner) {
        return new d_2(owner);
    }
}
