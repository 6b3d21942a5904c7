/*
 * Draws one geometric shape from the stroke's start point to the current finger point with the
 * inherited paint. The shape kind and fill are fixed at construction.
 */
package effect;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import app.paint.StrokePaint;

/**
 * A shape tool: the shape spans from where the stroke starts to where the finger is now.
 */
public class ShapeBrush extends StrokePaint {
    public static final int LINE = 0, DOTTED_LINE = 1, RECTANGLE = 2, SQUARE = 3, CIRCLE = 4;
    public final int shape;

    public ShapeBrush(int minSize, int maxSize, int shape, boolean filled) {
        super(minSize, maxSize);
        this.shape = shape;
        if (filled) paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void drawShape(Canvas canvas, float x0, float y0, float x1, float y1) {
        float side = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
        switch (shape) {
            case LINE:
                canvas.drawLine(x0, y0, x1, y1, paint);
                break;
            case DOTTED_LINE:
                // The dash effect is set only for this draw and cleared afterwards, so later draws
                // with the shared paint are solid; the gap is twice the size.
                paint.setPathEffect(new DashPathEffect(new float[]{0.01f, size * 2f}, 0));
                canvas.drawLine(x0, y0, x1, y1, paint);
                paint.setPathEffect(null);
                break;
            case RECTANGLE:
                canvas.drawRect(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1), paint);
                break;
            case SQUARE:
                // The square grows from the start toward the finger's quadrant: start (10,10) and
                // finger (4,30) give side 20 and corner (-10,30).
                float x2 = x1 < x0 ? x0 - side : x0 + side, y2 = y1 < y0 ? y0 - side : y0 + side;
                canvas.drawRect(Math.min(x0, x2), Math.min(y0, y2), Math.max(x0, x2), Math.max(y0, y2), paint);
                break;
            default:
                // CIRCLE and any unknown shape land here; the drag is the diameter, so (0,0) to
                // (6,8) gives centre (3,4) and radius 5.
                canvas.drawCircle((x0 + x1) / 2, (y0 + y1) / 2, (float) Math.hypot(x1 - x0, y1 - y0) / 2, paint);
        }
    }
}
