// Stand-in for Material's MaterialShapeDrawable: a filled rectangle whose corners scale with the interpolation.
package app.shared;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    public final ShapeState j = new ShapeState();
    /** the shape must be worked out again before the next draw */
    public boolean n = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;

    @Override
    public void draw(Canvas canvas) {
        if (n) {
            rect.set(getBounds());
            radius = j.cornerSize * j.interpolation;
            n = false;
        }
        paint.setColor(j.fillColor);
        // Only the fill is drawn; unlike Material, no stroke, shadow or per-corner shape appears.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        n = true;
    }

    @Override
    public void setAlpha(int alpha) {
        j.fillColor = (j.fillColor & 0xFFFFFF) | alpha << 24;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
