// Stand-in for Glide's FitCenter: scales the image to fit the target, keeping its aspect ratio.
package transform;

import android.graphics.Bitmap;

import request.BaseOptions;

public class FitCenterTransform implements BaseOptions.Transform {
    @Override
    public Bitmap apply(Bitmap bitmap, int width, int height) {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        if (scale == 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
