/*
 * Toggles an image's membership in the adapter's shared selection set on a long press, then
 * rebinds that row so its checkmark updates. Adding the first image switches taps from opening
 * images to toggling selection.
 */
package gallery;

import android.view.View;

import java.io.File;
import java.util.Set;

public final class SelectLongClickListener implements View.OnLongClickListener {

    public final ImageAdapter adapter;
    public final File imageFile;
    public final int position;

    public SelectLongClickListener(ImageAdapter adapter, File imageFile, int position) {
        this.adapter = adapter;
        this.imageFile = imageFile;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ImageAdapter s = adapter;
        Set<File> selected = s.selected;
        if (selected.contains(imageFile)) {
            selected.remove(imageFile);
        } else {
            selected.add(imageFile);
        }
        s.observable.notifyItemChanged(position);
        // Returning true consumes the long press.
        return true;
    }

}
