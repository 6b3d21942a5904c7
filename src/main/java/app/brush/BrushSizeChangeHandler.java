/*
 * Kotlin one-argument function that applies a slider value to the brush. It sets the size to value
 * / 100, shows the whole value in the text view and saves it under "brush_size".
 */
package app.brush;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.brush2.BrushSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class BrushSizeChangeHandler extends Lambda implements Function1 {
    public final BrushSettings brushSettings;
    public final TextView valueView;
    public final BrushDialogFragment owner;

    public BrushSizeChangeHandler(BrushSettings brushSettings, TextView textView, BrushDialogFragment brushDialogFragment) {
        // Declares an arity of one for the Kotlin lambda base.
        super(1);
        this.brushSettings = brushSettings;
        this.valueView = textView;
        this.owner = brushDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SharedPreferences.Editor edit;
        // An argument that is not a Number fails here with a ClassCastException before any state
        // changes.
        int intValue = ((Number) obj).intValue();
        // For example, 40 sets the size to 0.4f, while the label and the stored value stay 40.
        this.brushSettings.setSize(intValue / 100.0f);
        this.valueView.setText(String.valueOf(intValue));
        BrushDialogFragment brushDialogFragment = this.owner;
        SharedPreferences sharedPreferences = brushDialogFragment.requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        edit = sharedPreferences.edit();
        edit.putInt("brush_size", intValue);
        edit.apply();
        return Unit.INSTANCE;
    }
}
