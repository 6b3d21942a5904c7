package helpers;

import android.widget.FrameLayout;

import app.brush.BrushDialogFragment;

import com.google.android.gms.internal.ads.bd1;

/**
 * The body of the brush dialog's button clicks: selects the brush with the given id.
 */
public final class BrushButtonHelper {
    private BrushButtonHelper() {
    }

    public static void select(BrushDialogFragment owner, String ownerName, FrameLayout clicked, String buttonName, int brushId, FrameLayout button) {
        bd1.g(owner, ownerName);
        bd1.g(clicked, buttonName);
        owner.selectBrush(brushId, button);
    }
}
