/*
 * Holds a gallery row's image and checkmark views, looked up once from the inflated layout so each
 * bind can reuse them.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;

import com.welberel.markers.R;

import recycler.ListItemHolder;

public final class GalleryViewHolder extends ListItemHolder {

    public final ImageView checkmark;
    public final ImageView imageView;

    public GalleryViewHolder(View view) {
        super(view);
        View image = view.findViewById(R.id.imageView);
        imageView = (ImageView) image;
        View check = view.findViewById(R.id.checkmark);
        checkmark = (ImageView) check;
    }

}
