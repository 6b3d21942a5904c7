/*
 * Sets up a ShapeBrush that draws an unfilled rectangle across the drag.
 */
package effect;

/**
 * Brush 22, the rectangle tool.
 */
public final class ScribbleBrush extends ShapeBrush {
    public ScribbleBrush(int minSize, int maxSize) {
        super(minSize, maxSize, RECTANGLE, false);
    }
}
