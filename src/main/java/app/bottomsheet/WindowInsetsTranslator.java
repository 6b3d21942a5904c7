/*
 * Moves a view vertically along with a running insets animation, starting from the offset kept in
 * hiddenOffset. applyInsetAnimation scans the animation states and translates the view at most
 * once per call.
 */
package app.bottomsheet;

import android.view.View;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;

import app.insets.InsetsAnimation;
import app.insets.AnimationState;

import app.animation.Interpolators;

import java.util.List;

public final class WindowInsetsTranslator {
    public final View view;
    public final int[] location = new int[2];

    /**
     * Translation the view takes when the interpolated fraction is 0.
     */
    public int hiddenOffset;
    public int pendingOffset;
    public WindowInsets lastInsets;

    public WindowInsetsTranslator(View view) {
        this.view = view;
    }


    public final void applyInsetAnimation(InsetsAnimation animation, List<AnimationState> list) {
        for (AnimationState animationState : list) {
            // only the first animation whose type mask has bit 8 set moves the view
            if ((animationState.impl.getTypeMask() & 8) != 0) {
                var start = hiddenOffset;
                var end = 0;
                float fraction = animationState.impl.getInterpolatedFraction();
                LinearInterpolator interpolator = Interpolators.INSTANCE;

                // Linear interpolation from hiddenOffset to 0: hiddenOffset 300 at fraction 0.25
                // gives 300 + round(-75) = 225, and fraction 1 gives 0.
                float y = start + Math.round(fraction * (end - start));
                view.setTranslationY(y);
                return;
            }
        }
    }
}
