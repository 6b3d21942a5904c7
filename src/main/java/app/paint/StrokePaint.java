/*
 * Base for the stroke brushes: it sets stroke style with round joins and caps, and after each size
 * change it copies size into the stroke width.
 */
package app.paint;

import android.graphics.Paint;

import app.brush2.Brush;

public abstract class StrokePaint extends Brush {

    public StrokePaint(int minSize, int maxSize) {
        super(minSize, maxSize);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final int getSize() {
        // Reports twice the size, so a size of 15 reports 30.
        return this.size * 2;
    }


    @Override
    public final void setSizeFraction(float fraction) {
        // Runs the Brush update before reading size for the stroke width.
        super.setSizeFraction(fraction);
        this.paint.setStrokeWidth(size);
    }
}
