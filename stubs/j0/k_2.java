// Stand-in for AndroidX CollectionItemInfoCompat: a node's place in a collection.
package j0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class k_2 {
    public final AccessibilityNodeInfo.CollectionItemInfo a;

    private k_2(AccessibilityNodeInfo.CollectionItemInfo info) {
        a = info;
    }

    public static k_2 a(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new k_2(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
