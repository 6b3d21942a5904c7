package stamp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

/**
 * A stamp brush whose stamps vary in strength, which gives the stroke a grain.
 */
public final class TexturedStampBrush extends StampBrush {
    private final Random random = new Random();

    public TexturedStampBrush(Bitmap mask, int minSize, int maxSize, int density) {
        super(mask, minSize, maxSize, density);
    }

    @Override
    public void stamp(Canvas canvas, float x, float y) {
        int alpha = paint.getAlpha();
        // Each stamp gets 40 to 100 percent of the set alpha; 200 becomes 80 to 200.
        paint.setAlpha((int) (alpha * (0.4f + 0.6f * random.nextFloat())));
        super.stamp(canvas, x, y);
        // Restored so the variation never builds up across stamps.
        paint.setAlpha(alpha);
    }
}
