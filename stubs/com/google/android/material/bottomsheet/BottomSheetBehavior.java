// Stand-in for Material's BottomSheetBehavior: the sheet's offsets and state; settles the sheet, reports slides, decides hiding.
package com.google.android.material.bottomsheet;

import android.view.View;

import app.shared.MaterialShapeDrawable;

import java.lang.ref.Reference;

public class BottomSheetBehavior {
    /** Told of each state change and slide of the sheet. */
    public interface Callback {
        void onStateChanged(View sheet, int state);

        /** offset 1 expanded, 0 collapsed, -1 hidden */
        void onSlide(View sheet, float offset);
    }

    /** state: 1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden, 6 half-expanded */
    public int L = 4;
    /** a0 touching a scrolling child, b fit to contents, I hideable, J skip collapsed, K draggable */
    public boolean a0, b = true, I, J, K = true;
    /** Y active pointer; tops: D fit to contents, E half-expanded, G collapsed, T parent height; e peek height */
    public int Y = -1, D, E, G, T, e, expandedOffset;
    /** fling speed that hides the sheet */
    public float d = 500.0f;
    public Reference U, V;
    public MaterialShapeDrawable i;
    public Callback callback;

    /** the expanded top */
    public int x() {
        return b ? D : expandedOffset;
    }

    public void E(int state) {
        if (L != state) {
            L = state;
            View sheet = U == null ? null : (View) U.get();
            if (sheet != null && callback != null) {
                callback.onStateChanged(sheet, state);
            }
        }
    }

    public void u(int top) {
        View sheet = U == null ? null : (View) U.get();
        if (sheet != null && callback != null) {
            float range = top > G ? T - G : G - x();
            callback.onSlide(sheet, range <= 0 ? 0 : (G - top) / range);
        }
    }

    /** Whether a release at this speed hides the sheet: it would travel over half the peek height past collapsed. */
    public boolean F(View child, float yvel) {
        if (J) {
            return true;
        }
        if (child.getTop() < G) {
            return false;
        }
        return Math.abs(child.getTop() + yvel * 0.1f - G) / e > 0.5f;
    }

    /** Moves the sheet to the top of the state, reports the slide and sets the state. */
    public void G(int state, View child, boolean animate) {
        // animate is ignored, so the sheet jumps and never passes through settling (2); Material
        // animates the move.
        int top = state == 3 ? x() : state == 6 ? E : state == 5 ? T : G;
        child.offsetTopAndBottom(top - child.getTop());
        u(top);
        E(state);
    }
}
