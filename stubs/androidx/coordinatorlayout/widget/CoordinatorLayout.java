// Stand-in for AndroidX CoordinatorLayout: measures its children and lays each out at its padded top start;
// Behavior holds the layout and touch hooks a behavior overrides.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child goes to the padded top start; AndroidX would consult its Behavior, gravity
        // and anchors.
        for (int i = 0; i < getChildCount(); i++) {
            onLayoutChild(getChildAt(i), getLayoutDirection());
        }
    }

    public void onLayoutChild(View child, int layoutDirection) {
        int width = child.getMeasuredWidth();
        int left = layoutDirection == LAYOUT_DIRECTION_RTL ? getWidth() - getPaddingRight() - width : getPaddingLeft();
        child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
    }

    public static class Behavior {
        public Behavior() {
        }

        public Behavior(int unused) {
        }

        /** lays out the child; false lets the parent do it */
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            return false;
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(View child, MotionEvent ev) {
            return false;
        }
    }
}
