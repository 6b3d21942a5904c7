// Stand-in for Glide's DownsampleStrategy: how far a decode may shrink an image for a target size.
package transform;

public enum DownsampleMode {
    CENTER_OUTSIDE, CENTER_INSIDE, FIT_CENTER;

    // The largest power of two that keeps the image as large as the transform needs: covering the target, or fitting it.
    public int sampleSize(int width, int height, int targetWidth, int targetHeight) {
        float scaleX = targetWidth / (float) width;
        float scaleY = targetHeight / (float) height;
        float scale = this == CENTER_OUTSIDE ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int sample = 1;
        while (scale > 0 && sample * 2 * scale <= 1) {
            sample *= 2;
        }
        return sample;
    }
}
