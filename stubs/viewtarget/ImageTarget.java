// Stand-in for Glide's ImageViewTarget: waits for the view's size, then shows the loaded Bitmap (kind 0) or Drawable (kind 1).
package viewtarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import java.util.WeakHashMap;
import java.util.function.BiConsumer;

public final class ImageTarget implements RequestBuilder.Target {
    private static final WeakHashMap<ImageView, ImageTarget> pending = new WeakHashMap<>();
    public final ImageView view;
    public final int kind;
    private boolean cancelled;
    private View.OnLayoutChangeListener waiting;

    public ImageTarget(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    // Cancels the load pending for the view, so its result is not shown.
    public static void clear(ImageView view) {
        ImageTarget target = pending.remove(view);
        if (target != null) {
            target.cancelled = true;
            view.removeOnLayoutChangeListener(target.waiting);
        }
    }

    private int width() {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    private int height() {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    // A new load into the view replaces the one pending there; until the view is laid out, the size waits for the layout.
    @Override
    public void getSize(BiConsumer<Integer, Integer> ready) {
        clear(view);
        pending.put(view, this);
        // Only the laid-out size counts here; Glide also takes a fixed size from the layout params
        // before layout.
        if (width() > 0 && height() > 0) {
            ready.accept(width(), height());
            return;
        }
        waiting = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                if (width() > 0 && height() > 0) {
                    view.removeOnLayoutChangeListener(this);
                    ready.accept(width(), height());
                }
            }
        };
        view.addOnLayoutChangeListener(waiting);
    }

    @Override
    public void onResourceReady(Object resource) {
        if (cancelled) {
            return;
        }
        pending.remove(view);
        if (kind == 0) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }
}
