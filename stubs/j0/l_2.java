// Stand-in for AndroidX AccessibilityNodeInfoCompat: wraps the platform node info.
package j0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class l_2 {
    public final AccessibilityNodeInfo a;

    public l_2(AccessibilityNodeInfo info) {
        a = info;
    }

    /** sets the collection item info */
    public void i(k_2 item) {
        a.setCollectionItemInfo(item.a);
    }
}
