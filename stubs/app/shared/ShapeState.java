// Stand-in for Material's MaterialShapeDrawable state: corner size, fill and the corner interpolation.
package app.shared;

public final class ShapeState {
    public float interpolation = 1.0f;
    public float cornerSize;
    public int fillColor;
}
