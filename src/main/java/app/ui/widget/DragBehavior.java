/*
 * Tracks vertical touch drags for a CoordinatorLayout behavior that moves its child by offsets.
 * Interception fires once a move during a drag exceeds the system touch slop from the last
 * recorded Y; the touch path records velocity, hands tracking to the remaining pointer when one
 * lifts, and on cancel clears the drag flag, pointer id and velocity tracker. Actions use
 * MotionEvent codes: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up.
 */
package app.ui.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DragBehavior extends ViewOffsetBehavior {
    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;
    public boolean isDragging;
    public int lastTouchY;
    public VelocityTracker velocityTracker;
    /**
     * -1 until the first interception, when it is read once from the parent's context.
     */
    public int touchSlop = -1;

    public DragBehavior() {
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        if (ev.getActionMasked() == 2 && isDragging) {
            int i = activePointerId;
            if (i == -1) {
                return false;
            }
            int findPointerIndex = ev.findPointerIndex(i);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(findPointerIndex);
            // Strictly greater than the slop: with slop 8 and lastTouchY 100, Y 109 intercepts and
            // becomes the new base, while Y 108 does not.
            if (Math.abs(y - lastTouchY) > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }
        // Every non-down action that was not intercepted above ends here, and it is fed to the
        // velocity tracker if one exists.
        if (ev.getActionMasked() != 0) {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(ev);
            }
            return false;
        }
        activePointerId = -1;
        ev.getX();
        ev.getY();
        a4.b_2.w(child);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(View child, MotionEvent ev) {
        int actionMasked = ev.getActionMasked();
        if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    if (actionMasked == 6) {
                        // the other pointer takes over when the first one goes up
                        int pointerIndex = ev.getActionIndex() == 0 ? 1 : 0;
                        activePointerId = ev.getPointerId(pointerIndex);
                        // Adding 0.5 rounds to the nearest pixel for positive Y, so 10.6 becomes
                        // 11, where the other reads truncate.
                        lastTouchY = (int) (ev.getY(pointerIndex) + 0.5f);
                    }
                    VelocityTracker tracker = this.velocityTracker;
                    if (tracker != null) {
                        tracker.addMovement(ev);
                    }
                    return isDragging;
                }
            } else {
                int findPointerIndex = ev.findPointerIndex(activePointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                lastTouchY = (int) ev.getY(findPointerIndex);
                a4.b_2.z(child);
                throw null;
            }
        } else {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(ev);
                velocityTracker.computeCurrentVelocity(1000);
                velocityTracker.getYVelocity(activePointerId);
                a4.b_2.z(child);
                throw null;
            }
        }
        // Cancel, and up with no tracker, land here: the gesture is over, so dragging stops and
        // the tracker is recycled and dropped.
        isDragging = false;
        activePointerId = -1;
        VelocityTracker releasedTracker = this.velocityTracker;
        if (releasedTracker != null) {
            releasedTracker.recycle();
            velocityTracker = null;
        }
        VelocityTracker currentTracker = this.velocityTracker;
        if (currentTracker != null) {
            currentTracker.addMovement(ev);
        }
        return isDragging;
    }

    public DragBehavior(int i) {
        super(0);
    }
}
