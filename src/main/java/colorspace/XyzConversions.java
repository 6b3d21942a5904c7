package colorspace;

import colormath.ColorMatrices;

/** From CIE XYZ (white Y = 100) back to 8-bit sRGB. */
public final class XyzConversions {
    private XyzConversions() {
    }

    /** Opaque ARGB of an XYZ colour; channels outside the sRGB gamut are clipped. */
    public static int toArgb(float x, float y, float z) {
        float[] linear = ColorMatrices.multiply(ColorMatrices.XYZ_TO_SRGB, new float[] {x, y, z});
        // Alpha is always 0xFF.
        return 0xFF000000 | delinearized(linear[0]) << 16 | delinearized(linear[1]) << 8 | delinearized(linear[2]);
    }

    private static int delinearized(float linear) {
        double c = linear / 100.0;
        // This is the inverse of ColorMatrices.linearized: a linear segment below 0.0031308 and a
        // 1/2.4 power above it.
        double v = c <= 0.0031308 ? 12.92 * c : 1.055 * Math.pow(c, 1 / 2.4) - 0.055;
        // Clamping after rounding clips negative and over-bright channels to 0 and 255.
        return (int) Math.max(0, Math.min(255, Math.round(v * 255.0)));
    }
}
