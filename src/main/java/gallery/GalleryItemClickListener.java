/*
 * Handles a tap on a gallery item. While any image is selected, it toggles this image's selection
 * and has the adapter rebind the row; otherwise it opens MainActivity with the image's absolute
 * path in the "ImageUri" extra.
 */
package gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welberel.markers.MainActivity;

import java.io.File;
import java.util.LinkedHashSet;

public final class GalleryItemClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final File imageFile;
    public final int position;

    public GalleryItemClickListener(ImageAdapter adapter, File imageFile, int position) {
        this.adapter = adapter;
        this.imageFile = imageFile;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImageAdapter s = adapter;
        LinkedHashSet selected = s.selected;
        if (!selected.isEmpty()) {
            if (selected.contains(imageFile)) {
                selected.remove(imageFile);
            } else {
                selected.add(imageFile);
            }
            // The position is the one captured at bind time.
            s.observable.notifyItemChanged(position);
        } else {
            Context context = s.context;
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("ImageUri", imageFile.getAbsolutePath());
            context.startActivity(intent);
        }
    }

}
