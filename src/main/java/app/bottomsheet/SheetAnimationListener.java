/*
 * Animator update listener whose work depends on the mode. Mode 0 treats the target as a
 * BottomSheetBehavior and pushes each animated float into the interpolation of its shape drawable.
 * Any other mode treats the target as a TextInputLayout and hands the value to D0.k. Mode and
 * target are fixed at construction and must agree, or the cast throws ClassCastException, and the
 * animator must produce Float values.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.shared.ShapeState;
import app.shared.MaterialShapeDrawable;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public SheetAnimationListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                MaterialShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) target).i;
                if (materialShapeDrawable != null) {
                    ShapeState shapeState = materialShapeDrawable.j;
                    // Equal values are skipped, so n is set and the drawable invalidated only when
                    // the interpolation actually changes; a null drawable is ignored.
                    if (shapeState.interpolation != value) {
                        shapeState.interpolation = value;
                        materialShapeDrawable.n = true;
                        materialShapeDrawable.invalidateSelf();
                    }
                }
                break;
            }
            default: {
                TextInputLayout layout = (TextInputLayout) target;
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                layout.D0.k(value);
            }
        }
    }
}
