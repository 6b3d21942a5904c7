/*
 * Base for brushes: an antialiased, dithered Paint plus an integer size chosen inside a
 * minimum-maximum range by a fraction from 0 to 1, with colour handling left to subclasses.
 */
package app.brush2;

import android.graphics.Paint;

public abstract class Brush {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public final int minSize;
    public int maxSize;
    /**
     * Stays 0 until setSizeFraction runs.
     */
    public int size;

    public Brush(int minSize, int maxSize) {
        this.minSize = minSize;
        this.maxSize = minSize < 1
                ? 1
                : maxSize;
        // maxSize ends as the argument raised to at least 1.
        this.maxSize = maxSize < 1
                ? 1
                : maxSize;
    }

    public abstract void setColor(int color);

    public int getSize() {
        return size;
    }

    public float getRadius() {
        // One fifth of size, never under 1: size 20 gives 4, size 3 gives 1.
        return Math.max(size / 5f, 1f);
    }

    public void setSizeFraction(float fraction) {
        // Linear and truncated toward zero: min 4, max 24 and fraction 0.5 give 14; fraction is
        // not range-checked here.
        this.size = (int) (minSize + fraction * (maxSize - minSize));
    }
}
