// Stand-in for AndroidX MathUtils: clamping.
package app.drag;

public final class MathUtils {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
