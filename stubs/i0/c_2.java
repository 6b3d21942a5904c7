// Stand-in for AndroidX AccessibilityDelegateCompat: the platform's default delegate behind c (event) and d (node info).
package i0;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import j0.l_2;

public class c_2 {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public void c(View host, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(host, event);
    }

    public void d(View host, l_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }
}
