/*
 * Stroke paint drawn as dashes as long as the size, with gaps twice as long, both fixed from the
 * size at construction.
 */
package app.paint;

import android.graphics.DashPathEffect;

public final class DashedStroke extends StrokePaint {

    public DashedStroke(int minSize, int maxSize) {
        super(minSize, maxSize);
        float[] intervals = new float[2];
        // A size of 10 gives 10-pixel dashes and 20-pixel gaps, starting at phase 0.
        intervals[0] = this.size;
        intervals[1] = this.size * 2;
        DashPathEffect dpe = new DashPathEffect(intervals, 0);
        this.paint.setPathEffect(dpe);
    }

    @Override
    public final void setColor(int color) {
        paint.setColor(color);
    }
}
