// Stand-in for Glide's CenterInside: like FitCenter, but an image that already fits is left as it is.
package transform;

import android.graphics.Bitmap;

public class CenterInsideTransform extends FitCenterTransform {
    @Override
    public Bitmap apply(Bitmap bitmap, int width, int height) {
        return bitmap.getWidth() <= width && bitmap.getHeight() <= height ? bitmap : super.apply(bitmap, width, height);
    }
}
