/*
 * Passes touches that land outside a dialog's content area to the dialog so it can react to an
 * outside touch. The content rectangle is the android.R.id.content view's bounds shifted by the
 * offset's left and top; touches inside it return false and get normal handling.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;

    public final int touchSlop;
    public final int top;
    public final int left;

    public DialogOutsideTouchListener(Dialog dialog, Rect offset) {
        this.dialog = dialog;
        left = offset.left;
        top = offset.top;

        // Derive the max distance before a tap stops being a tap.
        Context context = dialog.getContext();
        touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        int x0 = content.getLeft() + left;
        int x1 = x0 + content.getWidth();
        int y0 = content.getTop() + top;
        int y1 = y0 + content.getHeight();

        boolean outside = !new RectF(x0, y0, x1, y1).contains(event.getX(), event.getY());
        if (!outside) return false;

        // obtain makes a copy, so the caller's event is left unchanged; a lift outside is reported
        // as ACTION_OUTSIDE.
        MotionEvent copy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before Android P every outside event, whatever its action, becomes a down event,
        // replacing any ACTION_OUTSIDE set above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Report the touch as a down event placed just outside the touch slop.
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();
        // The dialog's handling of the copy decides whether this listener consumes the touch.
        return dialog.onTouchEvent(copy);
    }

}
