/*
 * Supplies accessibility data for three kinds of Material widgets from one class, with mode
 * choosing how target is cast and read. Mode 1 reports a toggle-group button's column position and
 * checked state, mode 2 reports a checkable image button's checked state on events and nodes, and
 * any other mode sets a navigation menu item's checkable flag. Each branch first lets the base
 * delegate fill in defaults.
 */
package app.ui.widget;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ComponentAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Fixed at construction; it must match target's type, or the casts below throw
     * ClassCastException.
     */
    public final int mode;
    public final Object target;

    public ComponentAccessibilityDelegate(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // Only mode 2 adds to events; every other mode leaves them as the base delegate fills
        // them.
        switch (this.mode) {
            case 2:
                super.onInitializeAccessibilityEvent(host, event);
                CheckableImageButton button = (CheckableImageButton) this.target;
                event.setChecked(button.isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        int i = 0;
        // The platform node is needed for setCheckable and setChecked in mode 2 and the default
        // branch.
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        Object obj = this.target;
        switch (this.mode) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                if (host instanceof MaterialButton) {
                    // index of the host among the visible buttons of the group
                    int buttonIndex = 0;
                    // Walks the group's children in order; buttonIndex counts only earlier
                    // children that are MaterialButton and pass the group's second test, so for a
                    // passing button, then a non-button, then the host, the host gets column 1.
                    while (i < materialButtonToggleGroup.getChildCount()) {
                        if (materialButtonToggleGroup.getChildAt(i) == host) {
                            // One row, one column per counted button, not a heading, and selected
                            // when the button is checked.
                            info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, buttonIndex, 1, false, ((MaterialButton) host).isChecked()));
                            return;
                        }
                        if ((materialButtonToggleGroup.getChildAt(i) instanceof MaterialButton) && materialButtonToggleGroup.d(i)) {
                            buttonIndex++;
                        }
                        i++;
                    }
                }
                // Reached when host is not found among the children; column -1 marks no position.
                info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, -1, 1, false, ((MaterialButton) host).isChecked()));
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(host, info);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                nodeInfo.setCheckable(checkableImageButton.n);
                nodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                nodeInfo.setCheckable(((NavigationMenuItemView) obj).G);
                return;
        }
    }
}
