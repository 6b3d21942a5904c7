package app.brush;

import android.view.View;

/**
 * Click listener of the brush colour dialog. Action 4 is the close button, which dismisses it.
 */
public final class BrushColorDialogClickListener implements View.OnClickListener {
    /**
     * The action number picks what a click does; only 4 does anything, and any other value is
     * ignored.
     */
    public final int action;
    public final BrushColorDialog dialog;

    public BrushColorDialogClickListener(int action, BrushColorDialog dialog) {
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
