/*
 * Checks how DialogOutsideTouchListener sorts touches on a root view into those inside the dialog
 * content and those outside it. A 400 by 400 root holds a 100 by 100 view carrying the
 * android.R.id.content id. The listener gets a Rect whose left and top shift the content's bounds.
 * The dialog subclass records each action it receives, so the test can see what was passed on and
 * in what form.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogOutsideTouchListenerTest {

    @Test
    public void forwardsOutsideTouchAsOutsideAndLetsInsideTouchPass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> seen = new ArrayList<>();
        Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                seen.add(event.getAction());
                // Returning true marks every event the dialog gets as handled; the list keeps them
                // in arrival order.
                return true;
            }
        };
        FrameLayout root = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(android.R.id.content);
        root.addView(content, new FrameLayout.LayoutParams(100, 100));
        // Measure and layout give the content its 100 by 100 size at the root's top-left corner;
        // without them it would have no size to hit.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);

        DialogOutsideTouchListener listener = new DialogOutsideTouchListener(dialog, new Rect(20, 40, 0, 0));

        // Content spans 20..120 x 40..140 once the offset is added.
        assertFalse(listener.onTouch(root, event(MotionEvent.ACTION_UP, 60, 80)));
        assertTrue(seen.isEmpty());

        // An UP at (300, 300), outside the shifted bounds, reaches the dialog as ACTION_OUTSIDE
        // and is consumed.
        assertTrue(listener.onTouch(root, event(MotionEvent.ACTION_UP, 300, 300)));
        assertEquals(List.of(MotionEvent.ACTION_OUTSIDE), seen);

        // A DOWN at (10, 10), left of and above the bounds, is also consumed, but it reaches the
        // dialog unchanged as DOWN, not OUTSIDE.
        assertTrue(listener.onTouch(root, event(MotionEvent.ACTION_DOWN, 10, 10)));
        assertEquals(List.of(MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_DOWN), seen);
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
