package result;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welberel.markers.MainActivity;

import java.io.InputStream;

/**
 * Puts the image picked in the system picker on the canvas. A cancelled pick or an image that does
 * not decode leaves the drawing as it is.
 */
public final class ImagePickCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public ImagePickCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // A cancelled pick, a missing intent or a missing Uri stops here before anything is read.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // The stream is closed even when decoding fails; errors from opening or reading are
        // swallowed.
        try (InputStream in = activity.getContentResolver().openInputStream(result.getData().getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        // decodeStream returns null for data it cannot decode, and the drawing then stays as it
        // is.
        if (bitmap != null) {
            activity.drawingView.setImage(bitmap);
        }
    }
}
