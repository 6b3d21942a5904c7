package effect;

/**
 * Brush 23, the square tool.
 */
public final class RibbonBrush extends ShapeBrush {
    public RibbonBrush(int minSize, int maxSize) {
        // Not filled. The square's side is the larger of the drag's width and height.
        super(minSize, maxSize, SQUARE, false);
    }
}
