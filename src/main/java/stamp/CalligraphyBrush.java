package stamp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A flat nib held at 45 degrees: thin strokes along the nib, broad ones across it.
 */
public final class CalligraphyBrush extends StampBrush {

    public CalligraphyBrush(int minSize, int maxSize) {
        // Density 8 puts one stamp every eighth of the brush size.
        super(nib(), minSize, maxSize, 8);
    }

    private static Bitmap nib() {
        Bitmap nib = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(10);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The ends sit 6 pixels in, so the round caps of half-width 5 stay inside the 64-pixel
        // mask.
        new Canvas(nib).drawLine(6, 58, 58, 6, paint);
        return nib;
    }
}
