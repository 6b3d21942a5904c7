// Stand-in for AndroidX WindowInsetsAnimationCompat: wraps the platform insets animation.
package app.insets;

import android.view.WindowInsetsAnimation;

public final class AnimationState {
    public final WindowInsetsAnimation impl;

    public AnimationState(WindowInsetsAnimation impl) {
        this.impl = impl;
    }
}
