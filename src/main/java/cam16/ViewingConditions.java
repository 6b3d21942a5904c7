/*
 * Precomputes the CAM16 constants for one set of viewing conditions, for colour conversions to
 * reuse. The white point's cone responses give per-channel discount factors, and the adapting
 * luminance, background and surround give the luminance adaptation, induction and achromatic white
 * values.
 */
package cam16;

import colormath.ColorMatrices;

/** The CAM16 viewing conditions: the values of the model that depend only on how a colour is seen. */
public final class ViewingConditions {
    /**
     * sRGB standard viewing conditions: D65 white, adapting luminance and background from L* 50 (Y
     * 18.42), average surround (F 1, c 0.69, Nc 1).
     */
    public static final ViewingConditions DEFAULT = new ViewingConditions(
            200.0 / Math.PI * Math.pow(66.0 / 116.0, 3.0), 100.0 * Math.pow(66.0 / 116.0, 3.0), 1.0, 0.69, 1.0);

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    /** c, the surround's exponent of J */
    public final float surroundFactor;
    public final float nc;
    public final float fl;
    public final float flRoot;
    public final float z;
    public final float[] rgbD = new float[3];

    private ViewingConditions(double adaptingLuminance, double backgroundY, double f, double c, double nc) {
        float[][] toXyz = ColorMatrices.SRGB_TO_XYZ;
        float[] white = new float[3];
        for (int i = 0; i < 3; i++) {
            // Each row sum is the XYZ of linear sRGB white (1,1,1) scaled to 100, so white[1] is
            // 100 × (0.2126 + 0.7152 + 0.0722) = 100.
            white[i] = 100.0F * (toXyz[i][0] + toXyz[i][1] + toXyz[i][2]);
        }
        float[] rgbW = ColorMatrices.multiply(ColorMatrices.XYZ_TO_CAM16RGB, white);
        double la = adaptingLuminance;
        // Degree of adaptation, clamped to 0..1; for DEFAULT, la ≈ 11.73 gives d ≈ 0.845.
        double d = Math.max(0.0, Math.min(1.0, f * (1.0 - Math.exp((-la - 42.0) / 92.0) / 3.6)));
        double k = 1.0 / (5.0 * la + 1.0);
        double k4 = k * k * k * k;
        double fl = k4 * la + 0.1 * (1.0 - k4) * (1.0 - k4) * Math.cbrt(5.0 * la);
        // Background relative to white Y; for DEFAULT, n ≈ 0.1842, so z ≈ 1.48 + 0.429 = 1.909.
        double n = backgroundY / white[1];
        double nbb = 0.725 * Math.pow(n, -0.2);
        double achromatic = 0.0;
        double[] weights = {2.0, 1.0, 0.05};
        for (int i = 0; i < 3; i++) {
            // With d = 1 each channel's response is scaled to white[1]'s level of 100; with d = 0
            // the factor is 1 and nothing is discounted.
            rgbD[i] = (float) (d * white[1] / rgbW[i] + 1.0 - d);
            double af = Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            achromatic += weights[i] * 400.0 * af / (af + 27.13);
        }
        this.n = (float) n;
        this.nbb = (float) nbb;
        // ncb keeps the same value as nbb.
        this.ncb = (float) nbb;
        this.aw = (float) (achromatic * nbb);
        this.surroundFactor = (float) c;
        this.nc = (float) nc;
        this.fl = (float) fl;
        this.flRoot = (float) Math.pow(fl, 0.25);
        this.z = (float) (1.48 + Math.sqrt(n));
    }
}
