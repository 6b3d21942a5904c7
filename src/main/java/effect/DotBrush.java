package effect;

/**
 * Brush 24, the circle tool (the drag is its diameter).
 */
public final class DotBrush extends ShapeBrush {
    public DotBrush(int minSize, int maxSize) {
        // Not filled, so the paint keeps StrokePaint's style; the circle is centred on the drag's
        // midpoint.
        super(minSize, maxSize, CIRCLE, false);
    }
}
