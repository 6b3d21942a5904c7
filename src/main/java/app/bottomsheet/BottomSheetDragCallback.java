/*
 * Drag callback that ties a view drag to a BottomSheetBehavior. It decides whether a touched child
 * may be captured, keeps the child inside a vertical band and passes each new top to the behavior.
 * On release it picks a numbered target state from the fling velocity and the final top, then
 * hands that number back through G. The behavior given to the constructor is the only state, and
 * every callback reads or writes it.
 */
package app.bottomsheet;

import android.view.View;

import app.drag.DragCallback;
import app.drag.MathUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends DragCallback {
    public final BottomSheetBehavior sheet;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        sheet = behavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        View view;
        BottomSheetBehavior bottomSheetBehavior = sheet;
        int state = bottomSheetBehavior.L;
        boolean captured = false;
        if (state == 1) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }
        if (state == 3 && bottomSheetBehavior.Y == pointerId) {
            Reference scrollRef = bottomSheetBehavior.V;
            if (scrollRef != null) {
                view = (View) scrollRef.get();
            } else {
                view = null;
            }
            if (view != null && view.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference viewRef = bottomSheetBehavior.U;
        if (viewRef != null && viewRef.get() == child) {
            captured = true;
        }
        return captured;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Returns the child's own left and ignores the proposed left, so the child gets no
        // horizontal offset.
        return child.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Keeps the proposed top between x() and the drag range, which is T or G depending on I.
        return MathUtils.clamp(top, sheet.x(), getViewVerticalDragRange());
    }

    @Override
    public final int getViewVerticalDragRange() {
        BottomSheetBehavior bottomSheetBehavior = sheet;
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        }
        return bottomSheetBehavior.G;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only state 1 does anything, and only while K is set, by passing 1 to E.
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = sheet;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.E(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        // Each new top goes straight to u; the left and the view are not used.
        sheet.u(top);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int targetState;
        BottomSheetBehavior bottomSheetBehavior = sheet;
        // A negative yvel gives 3 when b is set. Otherwise it gives 6 while the top is still below
        // E and 3 once the top is at or above E.
        if (yvel < 0.0f) {
            if (bottomSheetBehavior.b) {
                targetState = 3;
            } else {
                int top = releasedChild.getTop();
                System.currentTimeMillis();
                if (top > bottomSheetBehavior.E) {
                    targetState = 6;
                } else {
                    targetState = 3;
                }
            }
        } else if (bottomSheetBehavior.I && bottomSheetBehavior.F(releasedChild, yvel)) {
            if (Math.abs(xvel) < Math.abs(yvel) && yvel > bottomSheetBehavior.d) {
                targetState = 5;
            } else {
                int top2 = releasedChild.getTop();
                int lowest = bottomSheetBehavior.T;
                if (top2 > (bottomSheetBehavior.x() + lowest) / 2) {
                    targetState = 5;
                } else if (bottomSheetBehavior.b) {
                    targetState = 3;
                } else if (Math.abs(releasedChild.getTop() - bottomSheetBehavior.x()) < Math.abs(releasedChild.getTop() - bottomSheetBehavior.E)) {
                    targetState = 3;
                } else {
                    targetState = 6;
                }
            }
        } else if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
            if (!bottomSheetBehavior.b
                    && Math.abs(releasedChild.getTop() - bottomSheetBehavior.E) < Math.abs(releasedChild.getTop() - bottomSheetBehavior.G)) {
                targetState = 6;
            } else {
                targetState = 4;
            }
        } else {
            // No vertical velocity, or a mostly horizontal fling, so the result depends on
            // position alone.
            int top4 = releasedChild.getTop();
            if (bottomSheetBehavior.b) {
                // With b set the nearer of D and G wins: D 100, G 800 and top 300 give distances
                // 200 and 500, so 3.
                int upperDistance = Math.abs(top4 - bottomSheetBehavior.D);
                int lowerDistance = Math.abs(top4 - bottomSheetBehavior.G);
                if (upperDistance < lowerDistance) {
                    targetState = 3;
                } else {
                    targetState = 4;
                }
            } else {
                int middle = bottomSheetBehavior.E;
                if (top4 < middle) {
                    // Above E, the top itself is weighed against its distance from G: top 200 with
                    // G 900 compares 200 with 700 and picks 3.
                    if (top4 < Math.abs(top4 - bottomSheetBehavior.G)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                } else if (Math.abs(top4 - middle) < Math.abs(top4 - bottomSheetBehavior.G)) {
                    targetState = 6;
                } else {
                    targetState = 4;
                }
            }
        }
        // Every branch assigns targetState, which G receives together with the child and true.
        bottomSheetBehavior.G(targetState, releasedChild, true);
    }
}
