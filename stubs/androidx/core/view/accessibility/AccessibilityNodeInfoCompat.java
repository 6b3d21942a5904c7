// Stand-in for AndroidX AccessibilityNodeInfoCompat: wraps the platform node info.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoCompat {
    private final AccessibilityNodeInfo info;

    private AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public static AccessibilityNodeInfoCompat wrap(AccessibilityNodeInfo info) {
        return new AccessibilityNodeInfoCompat(info);
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }

    public void setCollectionItemInfo(CollectionItemInfoCompat item) {
        // A null item throws here, whereas AndroidX passes null through to clear the info.
        info.setCollectionItemInfo(item.info);
    }

    /** A node's place in a collection. */
    public static final class CollectionItemInfoCompat {
        final AccessibilityNodeInfo.CollectionItemInfo info;

        private CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo info) {
            this.info = info;
        }

        public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan,
                boolean heading, boolean selected) {
            return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
        }
    }
}
