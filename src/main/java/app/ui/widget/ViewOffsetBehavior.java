/*
 * Keeps an offset on a CoordinatorLayout child across layouts: each pass lays the child out,
 * records where layout put it, then moves it back to the helper's target offset, applying any
 * pending offset once.
 */
package app.ui.widget;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper offsetHelper;
    /**
     * Nonzero means an offset waiting for the next layout, cleared once applied.
     */
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper viewOffsetHelper = offsetHelper;
        View view = viewOffsetHelper.view;
        // The fresh layout position becomes the baseline, so offsets do not stack across layouts.
        viewOffsetHelper.layoutTop = view.getTop();
        viewOffsetHelper.layoutLeft = view.getLeft();
        offsetHelper.applyOffsets();
        int i = pendingOffset;
        if (i != 0) {
            ViewOffsetHelper viewOffsetHelper2 = offsetHelper;
            if (viewOffsetHelper2.targetOffset != i) {
                viewOffsetHelper2.targetOffset = i;
                viewOffsetHelper2.applyOffsets();
            }
            pendingOffset = 0;
            return true;
        }
        // Always true, so CoordinatorLayout treats the child as laid out here.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public ViewOffsetBehavior(int i) {
        super(0);
    }
}
