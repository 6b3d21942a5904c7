// Stand-in for Material's TextInputLayout: a layout whose hint expansion fraction an animator drives.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final Hint D0 = new Hint();

    public TextInputLayout(Context context) {
        super(context);
    }

    /** The collapsing hint: 0 collapsed above the text, 1 expanded in it. */
    public final class Hint {
        public float fraction;

        public void k(float value) {
            value = Math.max(0.0f, Math.min(1.0f, value));
            if (value != fraction) {
                fraction = value;
                invalidate();
            }
        }
    }
}
