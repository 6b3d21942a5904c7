/*
 * Stroke paint that clears pixels with the CLEAR transfer mode instead of painting. Its color
 * stays white, and setColor only logs a warning, so calling it changes nothing.
 */
package app.paint;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

public final class EraserPaint extends StrokePaint {

    public EraserPaint(int minSize, int maxSize) {
        super(minSize, maxSize);
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.paint.setColor(Color.WHITE);
    }

    @Override
    public final void setColor(int color) {
        Log.w("Eraser", "Eraser does not has a color");
    }
}
