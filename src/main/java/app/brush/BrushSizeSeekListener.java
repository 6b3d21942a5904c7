/*
 * Seek bar listener with two behaviours chosen by mode. In mode 0, each progress change sets the
 * brush size to progress / 100, saves the raw progress under "brush_size" and updates the label.
 * In mode 1, only user-driven changes are forwarded to a one-argument function. The three Object
 * fields are cast according to the mode, so their types must match the constructor that set it.
 */
package app.brush;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import app.brush2.BrushSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    // 0: size bar of the brush color dialog, 1: size bar driven by a change handler
    public int mode;
    /**
     * Holds the BrushSettings in mode 0 and the function that receives progress values in mode 1.
     */
    public final Object primary;
    /**
     * Holds the BrushColorDialog in mode 0. In mode 1 it is read as a start-of-drag callback, but
     * both mode-1 constructors leave it null.
     */
    public final Object secondary;
    public final Object tertiary;

    public BrushSizeSeekListener(BrushSettings brushSettings, BrushColorDialog brushColorDialog, TextView textView) {
        this.mode = 0;
        this.primary = brushSettings;
        this.secondary = brushColorDialog;
        this.tertiary = textView;
    }

    public BrushSizeSeekListener(BrushSizeChangeHandler brushSizeChangeHandler) {
        this.mode = 1;
        this.primary = brushSizeChangeHandler;
        this.secondary = null;
        this.tertiary = null;
    }

    /**
     * The int argument is not stored; the result is the same as with the one-argument constructor.
     */
    public BrushSizeSeekListener(BrushSizeChangeHandler brushSizeChangeHandler, int i) {
        this(brushSizeChangeHandler);
        this.mode = 1;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Object obj = this.primary;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ((BrushSettings) obj).setSize(i / 100.0f);
                SharedPreferences sharedPreferences = ((BrushColorDialog) this.secondary).requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("brush_size", i);
                edit.apply();
                ((TextView) this.tertiary).setText(String.valueOf(i));
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // In this mode, changes made through setProgress are dropped.
                if (z) {
                    ((Function1) obj).invoke(Integer.valueOf(i));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Object obj = this.secondary;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Function0 callback = (Function0) obj;
                // With the shown constructors this field is null in mode 1, so the null check
                // makes the call a no-op.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Object obj = this.tertiary;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Function0 callback = (Function0) obj;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
