package input;

/**
 * One touch sample in drawing-bitmap coordinates; action is a MotionEvent masked action.
 */
public final class PointerEvent {
    /**
     * All fields are final, so a sample never changes once built.
     */
    public final int action;
    public final float x;
    public final float y;

    public PointerEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }
}
