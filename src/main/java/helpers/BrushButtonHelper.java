package helpers;

import android.widget.FrameLayout;

import app.brush.BrushDialogFragment;

import kotlin.jvm.internal.Intrinsics;


/**
 * The body of the brush dialog's button clicks: selects the brush with the given id.
 */
public final class BrushButtonHelper {
    private BrushButtonHelper() {
    }

    public static void select(BrushDialogFragment owner, String ownerName, FrameLayout clicked, String buttonName, int brushId, FrameLayout button) {
        // Throws before anything is selected when owner or clicked is null; ownerName and
        // buttonName only name the parameter in that error.
        Intrinsics.checkNotNullParameter(owner, ownerName);
        Intrinsics.checkNotNullParameter(clicked, buttonName);
        owner.selectBrush(brushId, button);
    }
}
