package com.google.android.material.datepicker;

import android.view.View;

import app.brush.BrushColorDialog;

/**
 * Click listener of the brush colour dialog. Action 4 is the close button, which dismisses it.
 */
public final class l_2 implements View.OnClickListener {
    public final int action;
    public final BrushColorDialog dialog;

    public l_2(int action, BrushColorDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 4:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
