/*
 * Binds a list of image files into a RecyclerView, loading each file with Glide into the row's
 * ImageView and showing its selection state. The selected set is shared with both per-item
 * listeners, which toggle entries and call notifyItemChanged so the row is bound again. Each bind
 * refreshes the checkmark and, when a listener is set, the delete button's visibility. context is
 * assigned only in onCreateViewHolder, so binding relies on a holder having been created first.
 */
package gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welberel.markers.ImageGalleryActivity;
import com.welberel.markers.R;

import concurrent.CallbackExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import recycler.ListItemAdapter;
import recycler.ListItemHolder;

import request.BaseOptions;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.DownsampleMode;
import transform.FitCenterTransform;

import util.ThreadUtil;

import viewtarget.ImageTarget;

public final class ImageAdapter extends ListItemAdapter {

    /**
     * When set, this must be an ImageGalleryActivity, because the bind casts it to find the delete
     * button; null skips that step.
     */
    public GalleryCallback listener;

    /**
     * Elements are cast to File on bind; the list passed to the constructor is kept, not copied.
     */
    public final List items;

    /**
     * Insertion-ordered set of selected Files, changed directly by the click and long-click
     * listeners.
     */
    public final LinkedHashSet selected = new LinkedHashSet();
    public Context context;

    public ImageAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        GalleryViewHolder s = (GalleryViewHolder) holder;
        File file = (File) items.get(position);

        RequestManager manager = Glide.with(context);
        RequestBuilder request = new RequestBuilder(manager.j, manager, Drawable.class, manager.k).load(file);

        // Fails unless called on the main thread, before the view is touched.
        ThreadUtil.assertMainThread();
        ImageView view = s.imageView;
        com.bumptech.glide.c_2.d(view);

        BaseOptions with;
        // A scale-type transform is added only when bit 2048 of request.flags is clear,
        // transformations are allowed and the view has a scale type. Otherwise the request is used
        // unchanged.
        if (!BaseOptions.isSet(request.flags, 2048) && request.transformationAllowed && view.getScaleType() != null) {
            // Clone in this method so that if we use this RequestBuilder to load into a View and then
            // into a different target, we don't retain the transformation applied based on the previous
            // View's scale type.
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    with = request.clone().optionalTransform(DownsampleMode.CENTER_OUTSIDE, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    with = request.clone().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                    with.scaleOnly = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    with = request.clone().optionalTransform(DownsampleMode.FIT_CENTER, new FitCenterTransform());
                    with.scaleOnly = true;
                    break;
                case FIT_XY:
                    with = request.clone().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                    with.scaleOnly = true;
                    break;
                case CENTER:
                case MATRIX:
                default:
                    with = request;
            }
        } else {
            with = request;
        }

        // The target mode follows request.L: Bitmap gives 0, any Drawable type gives 1, and
        // anything else throws.
        Class resourceClass = request.L;
        boolean bitmap = Bitmap.class.equals(resourceClass);

        ImageTarget imageTarget;
        if (bitmap) {
            imageTarget = new ImageTarget(view, 0);
        } else if (Drawable.class.isAssignableFrom(resourceClass)) {
            imageTarget = new ImageTarget(view, 1);
        } else {
            throw new IllegalArgumentException(
                    "Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        request.u(imageTarget, null, with, CallbackExecutors.MAIN_THREAD);

        view.setContentDescription(file.getName());

        GalleryCallback delete = listener;
        LinkedHashSet selected = this.selected;
        // The delete button is VISIBLE (0) while anything is selected and GONE (8) otherwise, and
        // it updates only when some row is bound.
        if (delete != null) {
            boolean visible = selected.size() > 0;
            ImageButton deleteButton = (ImageButton) ((ImageGalleryActivity) delete).findViewById(R.id.delete_button);
            deleteButton.setVisibility(visible ? 0 : 8);
        }

        boolean isSelected = selected.contains(file);
        View itemView = s.itemView;
        itemView.setSelected(isSelected);
        s.checkmark.setVisibility(isSelected ? 0 : 8);
        // New listeners on every bind carry the current file and position.
        itemView.setOnLongClickListener(new SelectLongClickListener(this, file, position));
        itemView.setOnClickListener(new GalleryItemClickListener(this, file, position));
    }

    @Override
    public ListItemHolder onCreateViewHolder(RecyclerView parent) {
        Context context2 = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context2);
        View view = inflater.inflate(R.layout.gallery_item_image, parent, false);
        Context context3 = parent.getContext();
        context = context3;
        return new GalleryViewHolder(view);
    }

}
