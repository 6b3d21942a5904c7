package drawing;

import android.view.View;

/**
 * A view that BrushSettings redraws when the brush changes.
 */
public final class StrokeListener {
    public final View view;

    public StrokeListener(View view) {
        // Holds the view to invalidate; it does not copy or observe anything itself.
        this.view = view;
    }
}
