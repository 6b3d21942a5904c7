/*
 * Converts colors between 32-bit ARGB and the CAM16 appearance model, keeping hue, chroma and
 * lightness together with the CAM16-UCS coordinates J*, a* and b*. fromArgb runs the forward model
 * in ViewingConditions.DEFAULT: linearized sRGB to XYZ, then cone responses, per-channel
 * adaptation and nonlinear compression, then opponent axes from which hue, J and chroma follow.
 * fromJch skips that chain and derives the UCS coordinates straight from J, chroma and hue. viewed
 * runs the chain backwards under any given conditions, undoing each forward step, and passes the
 * resulting XYZ to XyzConversions.toArgb. All six fields are final and set once in the
 * constructor.
 */
package cam16;

import android.graphics.Color;

import colormath.ColorMatrices;

import colorspace.XyzConversions;

/**
 * A color in the CAM16 color appearance model, together with its CAM16-UCS coordinates.
 */
public final class CamColor {

    /**
     * hue in CAM16, in degrees
     */
    public final float hue;

    /**
     * chroma in CAM16
     */
    public final float chroma;

    /**
     * lightness (J) in CAM16
     */
    public final float lightness;

    /**
     * lightness (J*) in CAM16-UCS
     */
    public final float jstar;

    /**
     * a* in CAM16-UCS
     */
    public final float aStar;

    /**
     * b* in CAM16-UCS
     */
    public final float bStar;

    /**
     * @param hue       hue
     * @param chroma    chroma
     * @param lightness lightness (J)
     * @param jstar     J* in CAM16-UCS
     * @param aStar     a* in CAM16-UCS
     * @param bStar     b* in CAM16-UCS
     */
    public CamColor(
            float hue, float chroma, float lightness, float jstar, float aStar, float bStar) {
        // Values are stored as given; nothing checks that J*, a* and b* agree with lightness,
        // chroma and hue, so direct callers must pass consistent values.
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /**
     * CAM16 color from a 32-bit ARGB color, in the default viewing conditions.
     */
    public static CamColor fromArgb(int argb) {
        // Only the default conditions are used, so viewed reproduces the input only when it is
        // given the same conditions.
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Color.red, green and blue extract the 0 to 255 channel values, each passed through
        // ColorMatrices.linearized before the matrix product; the alpha channel is ignored.
        float red = ColorMatrices.linearized(Color.red(argb));
        float green = ColorMatrices.linearized(Color.green(argb));
        float blue = ColorMatrices.linearized(Color.blue(argb));

        // Transform linear RGB to XYZ
        float[][] toXyz = ColorMatrices.SRGB_TO_XYZ;
        float x = toXyz[0][0] * red + toXyz[0][1] * green + toXyz[0][2] * blue;
        float y = toXyz[1][0] * red + toXyz[1][1] * green + toXyz[1][2] * blue;
        float z = toXyz[2][0] * red + toXyz[2][1] * green + toXyz[2][2] * blue;

        // Transform XYZ to cone responses
        float[][] toCam = ColorMatrices.XYZ_TO_CAM16RGB;
        float rT = toCam[0][0] * x + toCam[0][1] * y + toCam[0][2] * z;
        float gT = toCam[1][0] * x + toCam[1][1] * y + toCam[1][2] * z;
        float bT = toCam[2][0] * x + toCam[2][1] * y + toCam[2][2] * z;

        // Per-channel gains from the conditions scale each cone response; viewed divides by the
        // same rgbD gains to undo this.
        float[] rgbD = conditions.rgbD;
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;

        float fl = conditions.fl;
        // Compression works on the magnitude and restores the sign afterwards, because Math.pow of
        // a negative base with exponent 0.42 is NaN. Results stay inside (-400, 400); for example
        // rAF = 27.13 gives 400 * 27.13 / 54.26 = 200.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);

        // a, b, u and p2 are linear mixes of the compressed responses; u feeds the denominator of
        // t, p2 the lightness, and viewed solves this system in reverse.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
        float p2 = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;

        // atan2 gives degrees in (-180, 180], so a negative angle is shifted into [0, 360); for
        // example -30 becomes 330.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;

        float ac = p2 * conditions.nbb;
        float aw = conditions.aw;
        float surroundFactor = conditions.surroundFactor;
        // J = 100 * (A / aw)^(z * surroundFactor), so an achromatic response equal to aw gives J =
        // 100 and zero gives J = 0.
        float j = (float) Math.pow(ac / aw, conditions.z * surroundFactor) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;

        // The hue factor (cos(h + 2 rad) + 3.8) * 0.25 runs from 0.7 to 1.2 as the cosine runs
        // from -1 to 1; t also grows with the a, b magnitude.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        // alpha = (1.64 - 0.29^n)^0.73 * t^0.9; viewed inverts this with the exponent 1 / 0.9.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);

        // Chroma is alpha * sqrt(J / 100), and colorfulness M is flRoot times chroma.
        float chroma = (float) Math.sqrt(j / 100.0) * alpha;
        float m = conditions.flRoot * chroma;
        Math.sqrt(alpha * surroundFactor / awPlus4);

        // M* = ln(1 + 0.0228 M) / 0.0228, since 43.85965 is 1 / 0.0228; a* and b* split M* along
        // the hue angle.
        float mstar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        float aStar = (float) Math.cos(hueRadians) * mstar;
        float bStar = mstar * (float) Math.sin(hueRadians);

        // J* = 1.7 J / (1 + 0.007 J); for J = 50 that gives 85 / 1.35, about 62.96.
        return new CamColor(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * CAM16 color from CAM16 lightness (J), chroma and hue, in the default viewing conditions.
     *
     * @param j      lightness in CAM16
     * @param chroma chroma in CAM16
     * @param hue    hue in CAM16, in degrees
     */
    public static CamColor fromJch(float j, float chroma, float hue) {
        // Uses the same UCS formulas as the end of fromArgb, so for J, chroma and hue taken from
        // fromArgb the results match up to float rounding; hue is stored unwrapped.
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = conditions.aw + 4.0F;
        float m = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.surroundFactor / awPlus4);

        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mstar * (float) Math.cos(hueRadians);
        float bStar = mstar * (float) Math.sin(hueRadians);

        return new CamColor(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * @return ARGB representation of color, assuming the color was viewed in given viewing
     * conditions.
     */
    public int viewed(ViewingConditions conditions) {
        float alpha;
        // Zero chroma or lightness gives alpha 0, avoiding a division by sqrt(0); otherwise alpha
        // inverts chroma = alpha * sqrt(J / 100).
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Undoes alpha = k * t^0.9 with k = (1.64 - 0.29^n)^0.73, hence the exponent 1 / 0.9.
        float t = (float) Math.pow(
                alpha / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73),
                1.1111111111111112);

        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;

        // Inverts J = 100 * (A / aw)^(z * surroundFactor) to recover A; p2 then undoes the nbb
        // scaling from fromArgb.
        float ac = conditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / conditions.surroundFactor / conditions.z);
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;

        float sinH = (float) Math.sin(hueRadians);
        float cosH = (float) Math.cos(hueRadians);

        // gamma is the a, b magnitude solved from t, p2 and the hue direction; a and b are its
        // projections on the cosine and sine of the hue.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * sinH + (11.0F * t * cosH + p1 * 23.0F));
        float a = cosH * gamma;
        float b = gamma * sinH;

        // Solves the linear system that defined a, b and p2 in fromArgb, giving back the three
        // compressed responses.
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;

        float flInverse = 100.0F / conditions.fl;

        // Inverts 400 x / (x + 27.13) as x = 27.13 |rA| / (400 - |rA|); a magnitude above 400
        // makes this negative, which max clamps to 0. The sign returns after raising to 1 / 0.42
        // and scaling by 100 / fl.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * flInverse * (float) Math.pow(rCBase, 2.380952380952381);

        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flInverse * (float) Math.pow(gCBase, 2.380952380952381);

        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flInverse * (float) Math.pow(bCBase, 2.380952380952381);

        // Dividing by the same rgbD gains removes the per-channel scaling applied in fromArgb.
        float[] rgbD = conditions.rgbD;
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];

        // Transform cone responses back to XYZ
        float[][] toXyz = ColorMatrices.CAM16RGB_TO_XYZ;
        float x = toXyz[0][0] * rF + toXyz[0][1] * gF + toXyz[0][2] * bF;
        float y = toXyz[1][0] * rF + toXyz[1][1] * gF + toXyz[1][2] * bF;
        float z = toXyz[2][0] * rF + toXyz[2][1] * gF + toXyz[2][2] * bF;

        return XyzConversions.toArgb(x, y, z);
    }

}
