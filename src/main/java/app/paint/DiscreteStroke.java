/*
 * Stroke paint whose path is cut into 10-pixel segments, each randomly displaced by up to 10
 * pixels, which gives a jittery line.
 */
package app.paint;

import android.graphics.DiscretePathEffect;

public final class DiscreteStroke extends StrokePaint {

    public DiscreteStroke(int minSize, int maxSize) {
        super(minSize, maxSize);
        this.paint.setPathEffect(new DiscretePathEffect(10, 10));
    }

    @Override
    public final void setColor(int color) {
        this.paint.setColor(color);
    }
}
