/*
 * Owns the drawing bitmap and routes touches either to a Gesture that paints on it or, while
 * zoomEnabled and no stroke is running, to pinch and pan of the view transform. Bitmap points map
 * to the screen as bitmap × scaleFactor + translation, and touches are mapped back the same way.
 * Finished strokes pass their before-pixels to undoListener when undo is on, then notify
 * drawingListener; restoreAction writes saved pixels back.
 */
package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import app.brush2.BrushManager;
import app.brush2.BrushSettings;
import input.PointerEvent;

/**
 * The canvas: a transparent drawing bitmap shown over the background colour, drawn on with the
 * current brush, or zoomed and panned while zoomEnabled.
 */
public class DrawingViewModel extends View {
    public final DrawingListener drawingListener;
    public final Gesture gesture = new Gesture();
    public Bitmap drawingBitmap;
    public Canvas drawingCanvas;
    public boolean isCleared = true;
    public boolean zoomEnabled;
    public boolean randomBrushColor;
    public float scaleFactor = 1f;
    public float translationX;
    public float translationY;
    public ActionStack actionStack;
    public UndoListener undoListener;
    private final BrushSettings brushSettings;
    private final Paint backgroundPaint = new Paint();
    private final Random random = new Random();
    /**
     * Midpoint and finger spread from the previous zoom event.
     */
    private float lastX, lastY, lastSpan;

    public DrawingViewModel(Context context, DrawingListener listener) {
        super(context);
        this.drawingListener = listener;
        this.brushSettings = new BrushManager(getResources()).settings;
        backgroundPaint.setColor(Color.WHITE);
    }

    public BrushSettings getBrushSettings() {
        return brushSettings;
    }

    public void setUndoAndRedoEnable(boolean enable) {
        if (enable) {
            ActionStack stack = new ActionStack();
            actionStack = stack;
            // A new stroke empties the redo history, since redo items no longer follow the current
            // pixels.
            undoListener = item -> {
                stack.push(stack.undoStack, item);
                stack.redoStack.clear();
            };
        } else {
            actionStack = null;
            undoListener = null;
        }
    }

    public void setDrawingBackground(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setRandomBrushColor(boolean random) {
        randomBrushColor = random;
    }

    /**
     * The scale at which a bitmap of this size fits the view.
     */
    public float calculateScale(int width, int height) {
        // For a 1080×1920 view and a 2160×2160 bitmap this is min(0.5, 0.889) = 0.5.
        return Math.min((float) getWidth() / width, (float) getHeight() / height);
    }

    public void restoreAction(ActionItem item) {
        // COPY replaces pixels, alpha included, so the region returns exactly to its saved state.
        drawingCanvas.drawBitmap(item.bitmap, item.bounds.left, item.bounds.top, Gesture.COPY);
        isCleared = false;
        invalidate();
        drawingListener.onDrawingUpdated();
    }

    public Bitmap exportDrawing() {
        Bitmap bitmap = Bitmap.createBitmap(drawingBitmap.getWidth(), drawingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Flattens the transparent drawing onto the background colour at the bitmap's own size,
        // ignoring zoom.
        canvas.drawColor(backgroundPaint.getColor());
        canvas.drawBitmap(drawingBitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * The image becomes the drawing, fitted into the view (once the view has a size).
     */
    public void setImage(Bitmap image) {
        // A mutable ARGB_8888 copy, because a Canvas can only draw on a mutable bitmap.
        drawingBitmap = image.copy(Bitmap.Config.ARGB_8888, true);
        drawingCanvas = new Canvas(drawingBitmap);
        isCleared = false;
        if (actionStack != null) {
            actionStack.undoStack.clear();
            actionStack.redoStack.clear();
        }
        // Before the first layout the width is 0, so fitting is left to onSizeChanged.
        if (getWidth() > 0) fit();
        invalidate();
    }

    public void setScaleFactor(float scale) {
        scaleFactor = scale;
        invalidate();
    }

    public void setDrawingTranslationX(float x) {
        translationX = x;
        invalidate();
    }

    public void setDrawingTranslationY(float y) {
        translationY = y;
        invalidate();
    }

    private void fit() {
        scaleFactor = calculateScale(drawingBitmap.getWidth(), drawingBitmap.getHeight());
        // Centres the fitted bitmap: with scale 0.5 in the example above, translationY = (1920 −
        // 1080) / 2 = 420 and translationX = 0.
        translationX = (getWidth() - drawingBitmap.getWidth() * scaleFactor) / 2;
        translationY = (getHeight() - drawingBitmap.getHeight() * scaleFactor) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no image yet, the first size creates a blank bitmap the size of the view; a bitmap
        // set before layout is instead fitted on that first size.
        if (drawingBitmap == null) {
            drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawingCanvas = new Canvas(drawingBitmap);
        } else if (oldw == 0) {
            fit();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawingBitmap == null) return;
        canvas.save();
        canvas.translate(translationX, translationY);
        canvas.scale(scaleFactor, scaleFactor);
        // The background is painted only under the bitmap, in bitmap coordinates, so it scales and
        // moves with it.
        canvas.drawRect(0, 0, drawingBitmap.getWidth(), drawingBitmap.getHeight(), backgroundPaint);
        canvas.drawBitmap(drawingBitmap, 0, 0, null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawingBitmap == null) return false;
        // A stroke already under way keeps receiving events even if zoom is switched on
        // mid-stroke.
        if (zoomEnabled && !gesture.active) {
            zoom(event);
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (randomBrushColor) {
                // Hue 0..359, saturation 0.5..1 and value 0.6..1, chosen once per stroke at the
                // down event.
                brushSettings.setColor(Color.HSVToColor(new float[]{random.nextInt(360), 0.5f + random.nextFloat() / 2, 0.6f + random.nextFloat() * 0.4f}));
            }
            gesture.setBrush(brushSettings.manager.getBrush(brushSettings.brushId));
            gesture.begin(drawingBitmap);
        } else if (!gesture.active || (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)) {
            return true;
        }
        // Screen to bitmap: with scale 0.5 and translation (0, 420), a touch at (540, 960) lands
        // at (1080, 1080).
        gesture.handlePointer(new PointerEvent(action, (event.getX() - translationX) / scaleFactor, (event.getY() - translationY) / scaleFactor));
        gesture.draw(drawingCanvas);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ActionItem item = gesture.finish();
            if (item != null && undoListener != null) undoListener.onSnapshotSaved(item);
            isCleared = false;
            drawingListener.onDrawingUpdated();
        }
        invalidate();
        return true;
    }

    /**
     * One finger pans; two pinch, keeping the bitmap point under the fingers' midpoint in place.
     */
    private void zoom(MotionEvent event) {
        // On a pointer-up the lifting finger is left out, so the midpoint and spread already match
        // the fingers that remain and the next move does not jump.
        int action = event.getActionMasked(), skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0, span = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            x += event.getX(i);
            y += event.getY(i);
            count++;
        }
        x /= count;
        y /= count;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) span += (float) Math.hypot(event.getX(i) - x, event.getY(i) - y);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // One finger has spread 0, giving factor 1 and a pure pan; a spread going from 100 to
            // 150 gives 1.5.
            float factor = lastSpan > 0 && span > 0 ? span / lastSpan : 1f;
            // Solves (x − new translation) / new scale = (lastX − translation) / scale for the new
            // translation.
            translationX = x - (lastX - translationX) * factor;
            translationY = y - (lastY - translationY) * factor;
            scaleFactor *= factor;
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
    }
}
