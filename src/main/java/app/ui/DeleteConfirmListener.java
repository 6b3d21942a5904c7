/*
 * Dialog confirm listener whose action code selects what runs on the host activity. Code 0 deletes
 * the gallery's selected image files, code 1 opens a URL from a string resource, and every other
 * code clears the main drawing after saving an undo snapshot. The host must be the activity class
 * the chosen code casts to, or a ClassCastException is thrown.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;

import com.welberel.markers.ImageGalleryActivity;
import com.welberel.markers.MainActivity;
import com.welberel.markers.R;

import gallery.ImageAdapter;

import drawing.DrawingViewModel;
import drawing.ActionItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BaseActivity host;
    public final int action;

    public DeleteConfirmListener(BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                ImageGalleryActivity imageGalleryActivity = (ImageGalleryActivity) this.host;
                Intrinsics.checkNotNullParameter(imageGalleryActivity, "this$0");

                ImageAdapter adapter = imageGalleryActivity.imageAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }

                // The loop reads the adapter's selection while removing from the activity's own
                // file list, a different collection, so no concurrent modification arises. The
                // list entry is removed even if delete returns false.
                Iterator it = ((LinkedHashSet) adapter.selected).iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    file.delete();
                    imageGalleryActivity.imageFiles.remove(file);
                }

                adapter = imageGalleryActivity.imageAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }

                // The selection is cleared before notifyChanged, so the redrawn list shows no
                // selected items.
                adapter.selected.clear();
                adapter.observable.notifyChanged();

                dialog.dismiss();
                break;
            }

            case 1: {
                ImageGalleryActivity imageGalleryActivity = (ImageGalleryActivity) this.host;
                Intrinsics.checkNotNullParameter(imageGalleryActivity, "this$0");

                String string = imageGalleryActivity.getString(R.string.play_store_url);

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                imageGalleryActivity.startActivity(intent);

                dialog.dismiss();
                break;
            }

            default: {
                MainActivity mainActivity = (MainActivity) this.host;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");

                DrawingViewModel drawingView = mainActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                    throw null;
                }

                // isCleared stops a second confirm from pushing another snapshot of an already
                // blank canvas.
                if (!drawingView.isCleared) {
                    Rect rect = new Rect(0, 0, drawingView.drawingBitmap.getWidth(), drawingView.drawingBitmap.getHeight());

                    if (drawingView.undoListener != null) {
                        // The snapshot copies the whole bitmap with its full bounds; for example,
                        // a 1080x1920 bitmap gives Rect(0, 0, 1080, 1920), so the saved state
                        // covers every pixel.
                        ActionItem drawing = new ActionItem(Bitmap.createBitmap(drawingView.drawingBitmap), rect);
                        drawingView.undoListener.onSnapshotSaved(drawing);
                    }

                    // Drawing color 0 with CLEAR mode makes every pixel transparent, and
                    // invalidate then schedules a redraw.
                    drawingView.drawingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    drawingView.invalidate();

                    drawingView.isCleared = true;

                    // The drawing listener must be the MainActivity, because it is cast before
                    // launchBackgroundTask is called.
                    MainActivity activity = (MainActivity) drawingView.drawingListener;
                    activity.launchBackgroundTask();
                }
            }
        }
    }
}
