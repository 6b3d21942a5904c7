// Stand-in for the drag helper calls DragBehavior makes before its own throw: they never return.
package a4;

import android.view.View;

public final class b_2 {
    public static void w(View child) {
        throw new UnsupportedOperationException("drag start of " + child);
    }

    public static void z(View child) {
        throw new UnsupportedOperationException("drag move of " + child);
    }
}
