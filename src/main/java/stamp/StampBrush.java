/*
 * Draws a stroke as repeated copies of a mask bitmap. setColor tints the mask through a SRC_IN
 * colour filter. getStep turns the current size and density into the spacing between stamps. stamp
 * scales the mask into a size-by-size square centred on the point.
 */
package stamp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import app.brush2.Brush;

/**
 * Stamps its mask (only the alpha counts) in the brush colour every size/density pixels along the
 * stroke.
 */
public class StampBrush extends Brush {
    public final Bitmap mask;
    public final int density;
    /**
     * Reused by every stamp call, so no rectangle is allocated per stamp.
     */
    private final RectF dst = new RectF();

    public StampBrush(Bitmap mask, int minSize, int maxSize, int density) {
        super(minSize, maxSize);
        this.mask = mask;
        this.density = density;
        // Smooths the mask when it is scaled to the brush size.
        paint.setFilterBitmap(true);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
        // The filter colour is forced opaque, so only the mask's alpha shapes the stamp; for
        // example, 0x80FF0000 gives a filter of 0xFFFF0000.
        paint.setColorFilter(new PorterDuffColorFilter(color | 0xFF000000, PorterDuff.Mode.SRC_IN));
    }

    public float getStep() {
        // Size 40 with density 8 gives a step of 5; size 4 would give 0.5, which is raised to the
        // 1-pixel floor.
        return Math.max(1f, (float) size / density);
    }

    public void stamp(Canvas canvas, float x, float y) {
        float half = size / 2f;
        // A size of 20 at (100, 100) fills the square from 90 to 110 on both axes.
        dst.set(x - half, y - half, x + half, y + half);
        canvas.drawBitmap(mask, null, dst, paint);
    }
}
