// Stand-in for AndroidX CoordinatorLayout.Behavior: the layout and touch hooks a behavior overrides.
package v;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class a_2 {
    public a_2() {
    }

    public a_2(int unused) {
    }

    /** lays out the child; false lets the parent do it */
    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    /** intercepts a touch */
    public boolean f(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    /** handles a touch */
    public boolean q(View child, MotionEvent ev) {
        return false;
    }
}
