package effect;

/**
 * Brush 27, the filled rectangle tool.
 */
public final class SquiggleBrush extends ShapeBrush {
    public SquiggleBrush(int minSize, int maxSize) {
        // Always the RECTANGLE shape with true; the sizes are passed on unchanged.
        super(minSize, maxSize, RECTANGLE, true);
    }
}
