/*
 * Robolectric tests for three bottom-sheet pieces. The first covers the drag callback's release
 * and clamping, run against a behaviour whose fields are set by hand. The others cover the
 * animator listener in its two modes and the window-insets translator during an IME animation.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsetsAnimation;

import app.insets.AnimationState;
import app.shared.MaterialShapeDrawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetTest {

    @Test
    public void releaseSettlesTheSheetToTheChosenState() {
        View sheet = new View(RuntimeEnvironment.getApplication());
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.b = false;
        behavior.I = true;
        behavior.E = 500;
        behavior.G = 800;
        behavior.T = 1000;
        behavior.e = 200;
        behavior.U = new WeakReference<>(sheet);
        List<Float> slides = new ArrayList<>();
        // Records every slide offset reported, so the list can be checked against the five
        // releases.
        behavior.callback = new BottomSheetBehavior.Callback() {
            @Override
            public void onStateChanged(View view, int state) {
            }

            @Override
            public void onSlide(View view, float offset) {
                slides.add(offset);
            }
        };
        BottomSheetDragCallback callback = new BottomSheetDragCallback(behavior);

        // {start top, y velocity, expected state, expected top}
        int[][] cases = {{400, -100, 3, 0}, {600, -100, 6, 500}, {850, 0, 4, 800}, {600, 0, 6, 500}, {850, 3000, 5, 1000}};
        for (int[] c : cases) {
            // Each case places the 300-pixel-tall sheet at its start top before releasing it.
            sheet.layout(0, c[0], 100, c[0] + 300);
            // Only the vertical velocity varies; the horizontal velocity is 0.
            callback.onViewReleased(sheet, 0, c[1]);
            assertEquals(c[2], behavior.L);
            assertEquals(c[3], sheet.getTop());
        }
        // There is one offset per case, in case order; cases two and four both end at 500 and so
        // report the same 0.375.
        assertEquals(List.of(1f, 0.375f, 0f, 0.375f, -1f), slides);
        // In this setup, drags past either end are clamped to 0 and 1000.
        assertEquals(0, callback.clampViewPositionVertical(sheet, -50));
        assertEquals(1000, callback.clampViewPositionVertical(sheet, 2000));
    }

    @Test
    public void animationDrivesShapeInterpolationOrHintExpansion() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes ValueAnimator run linearly, so the animated value at fraction
        // 0.4 is 0.4.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.4f);

        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.i = new MaterialShapeDrawable();
        behavior.i.n = false;
        // Mode 0 passes the value to the behaviour's drawable and sets its n flag, which starts
        // out false.
        new SheetAnimationListener(0, behavior).onAnimationUpdate(animator);
        assertEquals(0.4f, behavior.i.j.interpolation, 1e-6f);
        assertTrue(behavior.i.n);

        TextInputLayout layout = new TextInputLayout(RuntimeEnvironment.getApplication());
        // Mode 1 feeds the same value into the text field layout instead.
        new SheetAnimationListener(1, layout).onAnimationUpdate(animator);
        assertEquals(0.4f, layout.D0.fraction, 1e-6f);
    }

    @Test
    public void imeAnimationMovesTheViewByTheFraction() {
        View view = new View(RuntimeEnvironment.getApplication());
        WindowInsetsTranslator translator = new WindowInsetsTranslator(view);
        translator.hiddenOffset = 300;
        // In WindowInsets.Type, type 1 is the status-bars inset and type 8 the IME.
        WindowInsetsAnimation bars = new WindowInsetsAnimation(1, null, 100);
        bars.setFraction(0.9f);
        WindowInsetsAnimation ime = new WindowInsetsAnimation(8, null, 100);
        ime.setFraction(0.25f);

        translator.applyInsetAnimation(null, List.of(new AnimationState(bars), new AnimationState(ime)));
        // 225 is 300 × (1 − 0.25): the IME fraction sets the translation, and the status-bar
        // animation's 0.9 plays no part.
        assertEquals(225f, view.getTranslationY(), 0f);
    }
}
