// Stand-in for AndroidX CoordinatorLayout: measures its children and lays each out at its padded top start.
package androidx.coordinatorlayout.widget;

import android.content.Context;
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
        for (int i = 0; i < getChildCount(); i++) {
            q(getChildAt(i), getLayoutDirection());
        }
    }

    public void q(View child, int layoutDirection) {
        int width = child.getMeasuredWidth();
        int left = layoutDirection == LAYOUT_DIRECTION_RTL ? getWidth() - getPaddingRight() - width : getPaddingLeft();
        child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
    }
}
