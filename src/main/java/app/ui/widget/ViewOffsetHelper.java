/*
 * Moves a view so it sits targetOffset below its recorded layout top and exactly at its recorded
 * layout left.
 */
package app.ui.widget;

import android.view.View;

public final class ViewOffsetHelper {

    public int layoutLeft;
    public int layoutTop;
    public int targetOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int i = this.targetOffset;
        View view = this.view;
        // With top 60, layoutTop 50 and target 20, the view shifts by 10 and ends at 70.
        int offsetTopAndBottom = i - (view.getTop() - this.layoutTop);
        view.offsetTopAndBottom(offsetTopAndBottom);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}
