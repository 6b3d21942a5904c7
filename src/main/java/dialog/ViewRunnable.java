package dialog;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welberel.markers.MainActivity;

/**
 * Work posted to a view of MainActivity once it is laid out. Action 3 puts the drawing view into
 * the slate container.
 */
public final class ViewRunnable implements Runnable {
    public final RelativeLayout container;
    public final int action;
    public final MainActivity activity;

    public ViewRunnable(RelativeLayout container, int action, MainActivity activity) {
        this.container = container;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 3:
                // MATCH_PARENT both ways makes the drawing view take the container's size. Its
                // first onSizeChanged then creates a drawing bitmap of that size.
                container.addView(activity.drawingView, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            default:
                break;
        }
    }
}
