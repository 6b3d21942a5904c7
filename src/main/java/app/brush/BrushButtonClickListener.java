/*
 * Handles taps on the brush-picker buttons of a BrushDialogFragment. Each listener is built for
 * one button with a fixed index. On click it passes the owning fragment, that button, a button
 * name and a numeric brush code to BrushButtonHelper.select. The index only chooses which name and
 * code are sent, and for most buttons the index and the code differ. Across the switch, each code
 * from 0 to 29 is used exactly once.
 */
package app.brush;

import android.view.View;
import android.widget.FrameLayout;

import helpers.BrushButtonHelper;

/**
 * One instance is attached to each button. All three fields are set once in the constructor and
 * never change, so the same listener always reports the same button.
 */
public final class BrushButtonClickListener implements View.OnClickListener {
    public final int index;
    public final BrushDialogFragment owner;
    public final FrameLayout button;

    /**
     * The argument order differs from the field order: the fragment comes first, then the button,
     * then the index.
     */
    public BrushButtonClickListener(BrushDialogFragment brushDialogFragment, FrameLayout frameLayout, int i) {
        this.index = i;
        this.owner = brushDialogFragment;
        this.button = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        FrameLayout frameLayout = this.button;
        BrushDialogFragment brushDialogFragment = this.owner;
        // Maps the index to a name and a code. For example, index 1 sends "stampThreeBrushButton"
        // with code 10, while index 11 sends "penBrushButton" with code 1. A button's position in
        // this switch is therefore not its brush code.
        switch (i) {
            case 0:
                // The same FrameLayout is passed as both the second and the last argument, and the
                // literal "this$0" is passed unchanged in every branch.
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "calligraphyBrushButton", 0, frameLayout);
                return;
            case 1:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "stampThreeBrushButton", 10, frameLayout);
                return;
            case 2:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "stampSprayThreeBrushButton", 11, frameLayout);
                return;
            case 3:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "embossBrushButton", 12, frameLayout);
                return;
            case 4:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "discreteBrushButton", 13, frameLayout);
                return;
            case 5:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "stamp5BrushButton", 14, frameLayout);
                return;
            case 6:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "dashPenBrushButton", 15, frameLayout);
                return;
            case 7:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "floodFillBrushButton", 16, frameLayout);
                return;
            case 8:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "rainbowBrushButton", 17, frameLayout);
                return;
            case 9:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "gradientBrushButton", 18, frameLayout);
                return;
            case 10:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "airBrushBalloonBrushButton", 19, frameLayout);
                return;
            case 11:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "penBrushButton", 1, frameLayout);
                return;
            case 12:
                // Indices 12 and 13 take codes 25 and 26. The shape buttons at indices 14 to 18
                // then drop back to codes 20 to 24.
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "airBrushOvalBrushButton", 25, frameLayout);
                return;
            case 13:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "airBrushSquareBrushButton", 26, frameLayout);
                return;
            case 14:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "lineButton", 20, frameLayout);
                return;
            case 15:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "dottedLineButton", 21, frameLayout);
                return;
            case 16:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "rectangleButton", 22, frameLayout);
                return;
            case 17:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "squareButton", 23, frameLayout);
                return;
            case 18:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "circleButton", 24, frameLayout);
                return;
            case 19:
                // The filled shapes at indices 19 to 21 use codes 27 to 29, the highest codes in
                // the switch.
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "rectangleFillButton", 27, frameLayout);
                return;
            case 20:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "squareFillButton", 28, frameLayout);
                return;
            case 21:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "circleFillButton", 29, frameLayout);
                return;
            case 22:
                // From index 22 on, the codes run from 2 through 8 in order.
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "fillBrushButton", 2, frameLayout);
                return;
            case 23:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "eraserBrushButton", 3, frameLayout);
                return;
            case 24:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "glowBrushButton", 4, frameLayout);
                return;
            case 25:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "innerGlowBrushButton", 5, frameLayout);
                return;
            case 26:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "airBrushButton", 6, frameLayout);
                return;
            case 27:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "pencilBrushButton", 7, frameLayout);
                return;
            case 28:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "stampOneBrushButton", 8, frameLayout);
                return;
            // Any index not matched above falls here, including 29, a negative value or anything
            // larger, and selects "stampTwoBrushButton" with code 9. A new button therefore needs
            // its own case before this default, or its clicks are reported as this button.
            default:
                BrushButtonHelper.select(brushDialogFragment, "this$0", frameLayout, "stampTwoBrushButton", 9, frameLayout);
                return;
        }
    }
}
