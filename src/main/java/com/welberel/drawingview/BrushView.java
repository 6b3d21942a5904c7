/*
 * Renders a preview of the selected brush by replaying a fixed synthetic stroke through a fresh
 * Gesture into an offscreen bitmap on each draw. Registering its StrokeListener in the brush
 * settings is what links it to brush changes.
 */
package com.welberel.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.brush2.BrushSettings;
import drawing.DrawingViewModel;
import drawing.Gesture;
import drawing.StrokeListener;
import input.PointerEvent;

/**
 * Shows a sample stroke of the current brush; redrawn whenever the brush settings change.
 */
public class BrushView extends View {
    private final StrokeListener listener = new StrokeListener(this);
    private DrawingViewModel drawingView;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingView(DrawingViewModel drawingView) {
        this.drawingView = drawingView;
        drawingView.getBrushSettings().listeners.add(listener);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on detach so the settings' listener list stops holding this view.
        if (drawingView != null) drawingView.getBrushSettings().listeners.remove(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (drawingView == null || w == 0 || h == 0) return;
        BrushSettings settings = drawingView.getBrushSettings();
        Bitmap sample = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas sampleCanvas = new Canvas(sample);
        Gesture gesture = new Gesture();
        gesture.setBrush(settings.manager.getBrush(settings.brushId));
        gesture.begin(sample);
        // 21 points: i = 0 is the down, i = 20 the up, and the 19 between are moves.
        for (int i = 0; i <= 20; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x runs from 0.15w to 0.85w; y follows a slope from 0.3h to 0.7h plus one full sine
            // period of amplitude 0.15h, so i = 5 gives (0.325w, 0.55h).
            float x = w * (0.15f + 0.7f * i / 20), y = h * (0.3f + 0.4f * i / 20 + 0.15f * (float) Math.sin(i * Math.PI / 10));
            gesture.handlePointer(new PointerEvent(action, x, y));
            // Drawn after every point, as the live canvas is, because stamp brushes only place
            // stamps along the segment just added.
            gesture.draw(sampleCanvas);
        }
        gesture.finish();
        canvas.drawBitmap(sample, 0, 0, null);
    }
}
