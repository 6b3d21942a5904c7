/*
 * Stroke paint that draws only a blur of radius 20 outside the stroke's edge and leaves the stroke
 * itself undrawn.
 */
package app.paint;

import android.graphics.BlurMaskFilter;

public final class OuterBlurStroke extends StrokePaint {
    public OuterBlurStroke(int minSize, int maxSize) {
        super(minSize, maxSize);
        this.paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.OUTER));
    }

    @Override
    public final void setColor(int color) {
        this.paint.setColor(color);
    }
}
