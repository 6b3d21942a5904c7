package effect;

/**
 * Brush 21, the dotted line tool.
 */
public final class CrayonBrush extends ShapeBrush {
    public CrayonBrush(int minSize, int maxSize) {
        // Not filled. ShapeBrush dashes this line with dots 2 × size apart.
        super(minSize, maxSize, DOTTED_LINE, false);
    }
}
