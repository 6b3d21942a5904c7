/*
 * Checks that CamColor turns ARGB colours into lightness, chroma and hue and back without loss,
 * for black, white, the three primaries, mid grey and one mixed colour. A colour rebuilt from
 * those three values must give the same ARGB and the same a* and b*. It also pins known values for
 * pure red and white, and checks that a JCh colour survives being displayed and measured again.
 */
package cam16;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CamColorTest {

    @Test
    public void coloursSurviveTheRoundTripAndJchRebuildsThem() {
        for (int argb : new int[] {0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF808080, 0xFF123456}) {
            CamColor cam = CamColor.fromArgb(argb);
            assertEquals(Integer.toHexString(argb), argb, cam.viewed(ViewingConditions.DEFAULT));
            CamColor jch = CamColor.fromJch(cam.lightness, cam.chroma, cam.hue);
            assertEquals(argb, jch.viewed(ViewingConditions.DEFAULT));
            assertEquals(cam.aStar, jch.aStar, 1e-3f);
            assertEquals(cam.bStar, jch.bStar, 1e-3f);
        }
        CamColor red = CamColor.fromArgb(0xFFFF0000);
        assertEquals(27.41f, red.hue, 0.05f);
        assertEquals(46.45f, red.lightness, 0.05f);
        assertEquals(113.4f, red.chroma, 0.2f);
        assertEquals(100f, CamColor.fromArgb(0xFFFFFFFF).lightness, 0.01f);

        CamColor built = CamColor.fromJch(50f, 40f, 120f);
        // The expected jstar is 85 / 1.35, about 62.96.
        assertEquals(1.7f * 50f / 1.35f, built.jstar, 1e-3f);
        // viewed returns an int ARGB, so the colour is rounded to 8-bit channels before it is
        // measured again; this is why the hue, chroma and lightness checks that follow allow wider
        // tolerances.
        CamColor seen = CamColor.fromArgb(built.viewed(ViewingConditions.DEFAULT));
        assertEquals(120f, seen.hue, 1f);
        assertEquals(40f, seen.chroma, 1f);
        assertEquals(50f, seen.lightness, 0.5f);
    }
}
