/*
 * Holds the selected brush id, colour and size fraction, pushes each change into the selected
 * brush from the manager, then asks every registered listener's view to redraw.
 */
package app.brush2;

import android.graphics.Color;

import java.util.ArrayList;

import drawing.StrokeListener;

public final class BrushSettings {
    public final BrushManager manager;
    public int brushId = 1;
    public int color = Color.BLACK;
    public final ArrayList<StrokeListener> listeners = new ArrayList<>();
    public float currentSize = 0.5f;

    public BrushSettings(BrushManager manager) {
        this.manager = manager;
    }

    /**
     * Only the brush at brushId is resized; 0 and 1 are allowed, while 1.5 throws.
     */
    public void setSize(float fraction) {
        if (fraction > 1 || fraction < 0)
            throw new IllegalArgumentException("Size must be between 0 and 1");
        currentSize = fraction;
        manager.getBrush(brushId).setSizeFraction(fraction);
        invalidateAll();
    }

    /**
     * The stored colour is what setOpacity later builds on.
     */
    public void setColor(int color) {
        this.color = color;
        manager.getBrush(brushId).setColor(color);
        invalidateAll();
    }

    /**
     * The stored colour is left unchanged: colour 0xFF112233 with alpha 128 sends 0x80112233 to
     * the brush.
     */
    public void setOpacity(int alpha) {
        // The current brush takes the current colour at this alpha (0 to 255).
        manager.getBrush(brushId).setColor((color & 0xFFFFFF) | alpha << 24);
        invalidateAll();
    }

    public void invalidateAll() {
        for (StrokeListener listener : listeners) {
            listener.view.invalidate();
        }
    }

}
