package effect;

/**
 * Brush 28, the filled square tool.
 */
public final class LineBrush extends ShapeBrush {
    public LineBrush(int minSize, int maxSize) {
        // Filled. The square's side is the larger of the drag's width and height.
        super(minSize, maxSize, SQUARE, true);
    }
}
