package effect;

/**
 * Brush 20, the line tool.
 */
public final class ChalkBrush extends ShapeBrush {
    public ChalkBrush(int minSize, int maxSize) {
        // Not filled. The line runs from where the stroke starts to the finger.
        super(minSize, maxSize, LINE, false);
    }
}
