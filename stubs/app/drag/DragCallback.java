// Stand-in for AndroidX ViewDragHelper.Callback: the hooks a drag helper asks while a view is dragged.
package app.drag;

import android.view.View;

/**
 * Every hook is abstract here; AndroidX gives defaults for all hooks but tryCaptureView.
 */
public abstract class DragCallback {
    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract int getViewVerticalDragRange();

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);
}
