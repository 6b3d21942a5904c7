/*
 * Robolectric tests for three widget helpers. Saved-state parcelables must read back what they
 * write. The accessibility delegate must fill node info and events for three kinds of view. The
 * offset behaviour must lay a child out before applying a pending offset.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.bottomsheet.BottomSheetSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * The Robolectric application context, shared by every view built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedStatesRoundTripThroughTheirCreators() {
        // Written by hand in the order the creator reads: a null super state, then two flags, an
        // int, a float and a final flag.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(null, 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(3);
        parcel.writeFloat(0.5f);
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        CheckableSavedState checkable = CheckableSavedState.CREATOR.createFromParcel(parcel);
        // Changing fields after the read lets the second round trip show that they are written,
        // not only read.
        checkable.visible = true;
        checkable.count = 9;
        CheckableSavedState restored = CheckableSavedState.CREATOR.createFromParcel(written(checkable));
        // checked and animated come from the hand-written parcel, visible and count from the
        // changes above, and progress keeps the 0.5 read first.
        assertTrue(restored.checked && restored.visible && restored.animated);
        assertEquals(9, restored.count);
        assertEquals(0.5f, restored.progress, 0f);
        // The null written first comes back as a null super state.
        assertNull(restored.superState);

        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.L = 6;
        behavior.e = 120;
        behavior.b = false;
        behavior.I = true;
        behavior.J = true;
        BottomSheetSavedState sheet = BottomSheetSavedState.CREATOR.createFromParcel(
                written(new BottomSheetSavedState(AbsSavedState.EMPTY_STATE, behavior)));
        // The super state is kept as the same EMPTY_STATE instance, and the five values set on the
        // behaviour come back through the saved state's named fields.
        assertSame(AbsSavedState.EMPTY_STATE, sheet.superState);
        assertEquals(6, sheet.state);
        assertEquals(120, sheet.peekHeight);
        assertFalse(sheet.fitToContents);
        assertTrue(sheet.hideable && sheet.skipCollapsed);
    }

    private static Parcel written(android.os.Parcelable state) {
        // Writes the state and rewinds, ready for the creator to read.
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void delegateReportsIndexAmongShownButtonsAndCheckableState() {
        // The group will hold a GONE button, a plain View, then two visible buttons, the second
        // one checked.
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        MaterialButton hidden = new MaterialButton(context);
        hidden.setVisibility(View.GONE);
        MaterialButton first = new MaterialButton(context);
        MaterialButton second = new MaterialButton(context);
        second.setChecked(true);
        group.addView(hidden);
        group.addView(new View(context));
        group.addView(first);
        group.addView(second);
        // Mode 1 reports a button's place among the group's shown buttons.
        ComponentAccessibilityDelegate groupDelegate = new ComponentAccessibilityDelegate(1, group);
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain());
        groupDelegate.onInitializeAccessibilityNodeInfo(second, info);
        // The index is 1 because the hidden button and the plain View are not counted, so first is
        // 0 and second is 1.
        assertEquals(1, info.unwrap().getCollectionItemInfo().getColumnIndex());
        // Selected because second is checked.
        assertTrue(info.unwrap().getCollectionItemInfo().isSelected());
        // A button outside the group gets index -1 and is not selected; the info object is reused,
        // so these values must be overwritten.
        groupDelegate.onInitializeAccessibilityNodeInfo(new MaterialButton(context), info);
        assertEquals(-1, info.unwrap().getCollectionItemInfo().getColumnIndex());
        assertFalse(info.unwrap().getCollectionItemInfo().isSelected());

        CheckableImageButton button = new CheckableImageButton(context);
        button.setChecked(true);
        // Mode 2 copies a checkable button's checked state into both the node info and the
        // accessibility event.
        ComponentAccessibilityDelegate buttonDelegate = new ComponentAccessibilityDelegate(2, button);
        info = AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain());
        buttonDelegate.onInitializeAccessibilityNodeInfo(button, info);
        assertTrue(info.unwrap().isCheckable() && info.unwrap().isChecked());
        AccessibilityEvent event = AccessibilityEvent.obtain();
        buttonDelegate.onInitializeAccessibilityEvent(button, event);
        assertTrue(event.isChecked());

        NavigationMenuItemView item = new NavigationMenuItemView(context);
        info = AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain());
        // Mode 0 on a navigation menu item reports it as not checkable by default.
        new ComponentAccessibilityDelegate(0, item).onInitializeAccessibilityNodeInfo(item, info);
        assertFalse(info.unwrap().isCheckable());
        item.G = true;
        // Once G is set, the same reused info reports checkable, so the delegate must set this
        // value both ways.
        new ComponentAccessibilityDelegate(0, item).onInitializeAccessibilityNodeInfo(item, info);
        assertTrue(info.unwrap().isCheckable());
    }

    @Test
    public void offsetBehaviorLaysOutTheChildThenAppliesThePendingOffset() {
        // The left padding of 5 and top padding of 10 decide where the child is laid out.
        CoordinatorLayout parent = new CoordinatorLayout(context);
        parent.setPadding(5, 10, 0, 0);
        View child = new View(context);
        parent.addView(child, new CoordinatorLayout.LayoutParams(100, 50));
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);
        // This offset of 70, applied before the behaviour runs, must be discarded by the new
        // layout.
        child.offsetTopAndBottom(70);

        ViewOffsetBehavior behavior = new ViewOffsetBehavior() {
        };
        behavior.pendingOffset = 30;
        assertTrue(behavior.onLayoutChild(parent, child, View.LAYOUT_DIRECTION_LTR));
        // The top is the padding of 10 plus the pending 30, not 80 from the earlier offset.
        assertEquals(40, child.getTop());
        assertEquals(5, child.getLeft());
        // The top from layout, before any offset, is recorded.
        assertEquals(10, behavior.offsetHelper.layoutTop);
        // The pending offset is used up once applied.
        assertEquals(0, behavior.pendingOffset);
    }
}
