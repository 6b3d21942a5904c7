/*
 * Flood-fills from a touched pixel. fill reads the whole source bitmap and walks the
 * four-connected neighbours whose every channel lies within TOLERANCE of the seed pixel. It then
 * draws a mask of the reached pixels, in the brush colour, onto the canvas through the brush
 * paint.
 */
package texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.brush2.Brush;

/**
 * Flood fill: paints the region of like-coloured pixels around the touched point.
 */
public final class TextureBrush extends Brush {
    private static final int TOLERANCE = 32;

    public TextureBrush(int minSize, int maxSize) {
        super(minSize, maxSize);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void fill(Bitmap source, Canvas canvas, int x, int y) {
        int w = source.getWidth(), h = source.getHeight();
        // A touch outside the bitmap draws nothing.
        if (x < 0 || y < 0 || x >= w || y >= h) return;
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[y * w + x];
        boolean[] seen = new boolean[w * h];
        // Each pixel is marked seen before it is pushed, so it enters the stack at most once and w
        // * h slots always suffice.
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = y * w + x;
        seen[y * w + x] = true;
        while (top > 0) {
            int p = stack[--top], px = p % w;
            // Left and right are cut off at the row ends so they do not wrap into the next row; up
            // and down past the edges fall outside 0 to w * h and fail the range check below.
            int[] next = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, p - w, p + w};
            for (int q : next) {
                if (q >= 0 && q < w * h && !seen[q] && like(pixels[q], target)) {
                    seen[q] = true;
                    stack[top++] = q;
                }
            }
        }
        int color = paint.getColor() | 0xFF000000;
        // Pixels that were not reached become fully transparent, so only the filled region changes
        // the canvas.
        for (int i = 0; i < pixels.length; i++) pixels[i] = seen[i] ? color : 0;
        canvas.drawBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), 0, 0, paint);
    }

    private static boolean like(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Alpha, red, green and blue are compared one by one; 0xFF202020 and 0xFF404040 differ
            // by exactly 32 per colour channel and still count as alike, while a difference of 33
            // would not.
            if (Math.abs((a >>> shift & 0xFF) - (b >>> shift & 0xFF)) > TOLERANCE) return false;
        }
        return true;
    }
}
