/*
 * Runs one stroke over a snapshot of the target bitmap; the caller sets the brush, calls begin,
 * then handlePointer and draw for each point, and finish at the end. Path and shape brushes
 * restore the snapshot under the dirty rectangle and redraw the whole stroke each time. Stamp
 * brushes add stamps along the new segment, and a texture brush fills once at the down point. The
 * dirty rectangle only grows, and finish turns it into the undo record.
 */
package drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.brush2.Brush;
import app.brush2.StrokeHandler;
import effect.ShapeBrush;
import input.PointerEvent;
import stamp.StampBrush;
import texture.TextureBrush;

/**
 * One stroke of one brush: free paths, stamps along the path, shapes from the start point, or a
 * flood fill at the touch. Keeps the pixels from before the stroke for redrawing and for undo.
 */
public final class Gesture implements StrokeHandler {
    public static final Paint COPY = new Paint();

    static {
        // SRC mode copies pixels including alpha, so restoring transparent areas really erases
        // what was drawn over them.
        COPY.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public boolean active;
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final Rect area = new Rect();
    private final Rect dirty = new Rect();
    private Brush brush;
    private Bitmap before;
    private int action;
    /**
     * carry is the distance walked since the last stamp, which lets stamp spacing continue across
     * segments.
     */
    private float startX, startY, lastX, lastY, x, y, carry;

    @Override
    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public void begin(Bitmap target) {
        before = target.copy(Bitmap.Config.ARGB_8888, false);
        dirty.setEmpty();
        active = true;
    }

    @Override
    public void handlePointer(PointerEvent event) {
        action = event.action;
        lastX = x;
        lastY = y;
        x = event.x;
        y = event.y;
        if (action == MotionEvent.ACTION_DOWN) {
            startX = lastX = x;
            startY = lastY = y;
            carry = 0;
            path.reset();
            path.moveTo(x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Curves through the previous point to the midpoint of the new segment, which smooths
            // the path between samples.
            path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
        } else {
            path.lineTo(x, y);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (brush instanceof TextureBrush) {
            if (action == MotionEvent.ACTION_DOWN) {
                ((TextureBrush) brush).fill(before, canvas, (int) x, (int) y);
                // A fill can reach anywhere, so the whole bitmap becomes dirty.
                grow(0, 0, before.getWidth(), before.getHeight());
            }
        } else if (brush instanceof StampBrush) {
            StampBrush stamp = (StampBrush) brush;
            float step = stamp.getStep(), dx = x - lastX, dy = y - lastY;
            float length = (float) Math.hypot(dx, dy), t = step - carry;
            if (action == MotionEvent.ACTION_DOWN) stamp.stamp(canvas, x, y);
            // With step 10 and carry 0, a segment of length 25 stamps at 10 and 20 and leaves
            // carry 5; the next segment's first stamp is then at 5, keeping stamps 10 apart.
            for (; t <= length; t += step) stamp.stamp(canvas, lastX + dx * t / length, lastY + dy * t / length);
            carry = length - (t - step);
            grow(Math.min(x, lastX) - stamp.size, Math.min(y, lastY) - stamp.size,
                    Math.max(x, lastX) + stamp.size, Math.max(y, lastY) + stamp.size);
        } else {
            int margin = brush.getSize() + 32;
            if (brush instanceof ShapeBrush) {
                // A square of half-width |dx| + |dy| around the start: start (100,100) and finger
                // (130,140) give reach 70 and a box from 30 to 170.
                float reach = Math.abs(x - startX) + Math.abs(y - startY);
                box.set(startX - reach, startY - reach, startX + reach, startY + reach);
            } else {
                path.computeBounds(box, true);
            }
            grow(box.left - margin, box.top - margin, box.right + margin, box.bottom + margin);
            canvas.save();
            // Restoring the snapshot over all of dirty erases the previous frame's stroke,
            // including larger shapes from earlier moves, before the new one is drawn.
            canvas.clipRect(dirty);
            canvas.drawBitmap(before, 0, 0, COPY);
            canvas.restore();
            if (brush instanceof ShapeBrush) ((ShapeBrush) brush).drawShape(canvas, startX, startY, x, y);
            else canvas.drawPath(path, brush.paint);
        }
    }

    /**
     * Ends the stroke: the pixels it covered as they were before it, or null if it covered none.
     */
    public ActionItem finish() {
        active = false;
        // dirty is copied because the next begin reuses it and resets it.
        ActionItem item = dirty.isEmpty() ? null
                : new ActionItem(Bitmap.createBitmap(before, dirty.left, dirty.top, dirty.width(), dirty.height()), new Rect(dirty));
        before = null;
        return item;
    }

    private void grow(float left, float top, float right, float bottom) {
        area.set((int) Math.floor(left), (int) Math.floor(top), (int) Math.ceil(right), (int) Math.ceil(bottom));
        // Areas lying wholly off the bitmap leave dirty unchanged.
        if (area.intersect(0, 0, before.getWidth(), before.getHeight())) dirty.union(area);
    }
}
