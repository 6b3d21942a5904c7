package app.brush2;

import android.graphics.Canvas;

import input.PointerEvent;

/**
 * Takes pointer events and draws onto a canvas using the brush it is given.
 */
public interface StrokeHandler {
    void draw(Canvas canvas);

    void handlePointer(PointerEvent event);

    void setBrush(Brush brush);
}
