// Stand-in for Glide's BaseRequestOptions: option flags and the transform a load applies.
package request;

import android.graphics.Bitmap;

import transform.DownsampleMode;

public class BaseOptions implements Cloneable {
    public int flags;
    public boolean transformationAllowed = true;
    public boolean scaleOnly;
    public DownsampleMode downsample;
    public Transform transform;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public BaseOptions optionalTransform(DownsampleMode downsample, Transform transform) {
        this.downsample = downsample;
        this.transform = transform;
        flags |= 2048; // a transform is set
        return this;
    }

    public interface Transform {
        Bitmap apply(Bitmap bitmap, int width, int height);
    }
}
