package effect;

/**
 * Brush 29, the filled circle tool.
 */
public final class BlurBrush extends ShapeBrush {
    public BlurBrush(int minSize, int maxSize) {
        // Filled, so the paint style becomes FILL. The drag is the circle's diameter.
        super(minSize, maxSize, CIRCLE, true);
    }
}
