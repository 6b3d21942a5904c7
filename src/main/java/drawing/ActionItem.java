package drawing;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * The pixels of one region of the drawing, as undo and redo put them back.
 */
public final class ActionItem {
    public final Bitmap bitmap;
    public final Rect bounds;

    /**
     * bounds gives where the bitmap's top-left goes back, and its size matches the bitmap's.
     */
    public ActionItem(Bitmap bitmap, Rect bounds) {
        this.bitmap = bitmap;
        this.bounds = bounds;
    }
}
