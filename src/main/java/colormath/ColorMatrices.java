package colormath;

/**
 * sRGB linearisation and the matrices between linear sRGB, CIE XYZ (white Y = 100) and CAM16 cone
 * responses.
 */
public final class ColorMatrices {
    /** Linear sRGB (0..100) to XYZ, with the primaries and D65 white of IEC 61966-2-1. */
    public static final float[][] SRGB_TO_XYZ = {
            {0.4124f, 0.3576f, 0.1805f}, {0.2126f, 0.7152f, 0.0722f}, {0.0193f, 0.1192f, 0.9505f}};
    /**
     * This is computed once at class load from the float table; the inverse works in doubles and
     * is then rounded to float.
     */
    public static final float[][] XYZ_TO_SRGB = inverse(SRGB_TO_XYZ);
    /** M16 of CAM16: XYZ to the cone responses R, G, B. */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] CAM16RGB_TO_XYZ = inverse(XYZ_TO_CAM16RGB);

    private ColorMatrices() {
    }

    /** An 8-bit sRGB channel decoded to linear light, 0..100. */
    public static float linearized(int channel) {
        double c = channel / 255.0;
        // Below 0.04045 the curve is linear and above it is the 2.4 power. Channel 255 gives 100,
        // and channel 10 gives about 0.304.
        return (float) (100.0 * (c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4)));
    }

    /**
     * This expects a 3x3 matrix and a vector of length 3.
     */
    public static float[] multiply(float[][] m, float[] v) {
        float[] out = new float[3];
        for (int i = 0; i < 3; i++) {
            out[i] = m[i][0] * v[0] + m[i][1] * v[1] + m[i][2] * v[2];
        }
        return out;
    }

    /** Inverse of a 3x3 matrix: the transposed cofactors over the determinant. */
    static float[][] inverse(float[][] m) {
        double[][] cof = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // With the cyclic indices (i+1, i+2) each cofactor's sign comes out without a
                // separate (-1)^(i+j) factor.
                int i1 = (i + 1) % 3, i2 = (i + 2) % 3, j1 = (j + 1) % 3, j2 = (j + 2) % 3;
                cof[i][j] = (double) m[i1][j1] * m[i2][j2] - (double) m[i1][j2] * m[i2][j1];
            }
        }
        // The determinant is the expansion along row 0. A singular matrix makes it 0, and the
        // divisions below give infinities or NaN.
        double det = m[0][0] * cof[0][0] + m[0][1] * cof[0][1] + m[0][2] * cof[0][2];
        float[][] inv = new float[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Storing at [j][i] transposes the cofactors into the adjugate.
                inv[j][i] = (float) (cof[i][j] / det);
            }
        }
        return inv;
    }
}
