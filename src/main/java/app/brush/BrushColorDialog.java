/*
 * Shows a bottom-anchored dialog for choosing the brush color and size. onCreateView loads the
 * saved size and color, applies the color to the view model's brush settings, and wires up a size
 * seek bar, a brush preview and a color picker. onStart and onResume stretch the window to full
 * width and raise it above the activity's bottom toolbar. Picked colors arrive in onColorChanged,
 * which updates the brush, stores the color, turns off random coloring and mirrors that change on
 * the host MainActivity. Size changes go through BrushSizeSeekListener in mode 0.
 */
package app.brush;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.brush2.BrushSettings;

import colors.ColorChangeListener;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.welberel.drawingview.BrushView;
import com.welberel.markers.MainActivity;

import drawing.DrawingViewModel;

import app.ui.ActivityHolder;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsHelper;

/**
 * Registered with the color picker in onCreateView, so every picker change arrives in
 * onColorChanged.
 */
public final class BrushColorDialog extends DialogFragment implements ColorChangeListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Shared with the brush preview and the size listener; color and size changes both modify its
     * brush settings.
     */
    public final DrawingViewModel drawingView;
    /**
     * Gives access to the MainActivity whose random-color button and drawing view onColorChanged
     * updates.
     */
    public final ActivityHolder host;

    public BrushColorDialog(DrawingViewModel drawingViewModel, ActivityHolder host) {
        this.drawingView = drawingViewModel;
        this.host = host;
    }

    @Override
    public final void onStart() {
        Window window;
        // The window is read once here for the gravity change at the end. If there is no dialog,
        // the window stays null and the gravity step is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        // Full width, placed just above the bottom toolbar
        Window window2 = requireDialog().getWindow();
        // Unlike the first lookup, this one throws if the dialog has no window.
        Intrinsics.checkNotNull(window2);
        WindowManager.LayoutParams attributes = window2.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "requireDialog().window!!.attributes");
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, y is an upward offset from the bottom edge. A toolbar 120 pixels
        // tall gives y = 130. A toolbar not yet laid out reports a height of 0, which gives y =
        // 10.
        attributes.y = requireActivity().findViewById(com.welberel.markers.R.id.bottom_toolbar).getHeight() + 10;
        Dialog dialog2 = getDialog();
        Window window3 = null;
        if (dialog2 != null) {
            window3 = dialog2.getWindow();
        }
        if (window3 != null) {
            window3.setAttributes(attributes);
        }
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        this.mCalled = true;
    }

    /**
     * Repeats the sizing and placement from onStart. Here every step tolerates a missing window
     * instead of throwing, and the block runs only when both the dialog and its window exist.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Opaque white replaces the default dialog background.
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                Window window2 = requireDialog().getWindow();
                Window window3 = requireDialog().getWindow();
                WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
                if (attributes != null) {
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                if (attributes != null) {
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
                if (attributes != null) {
                    attributes.y = requireActivity().findViewById(com.welberel.markers.R.id.bottom_toolbar).getHeight() + 10;
                }
                Window window4 = requireDialog().getWindow();
                if (window4 != null) {
                    window4.setAttributes(attributes);
                }
                if (window2 != null) {
                    window2.setGravity(Gravity.BOTTOM);
                }
            }
        }
    }

    /**
     * Updates the brush first, then saves the color and clears the random flag through
     * PrefsHelper, then repeats both writes through the activity's application context. If the
     * host's button or drawing view is null, the method throws, but the color has already been
     * applied and saved by then.
     */
    @Override
    public final void onColorChanged(int color) {
        SharedPreferences.Editor editor;
        this.drawingView.getBrushSettings().setColor(color);
        SharedPreferences prefs = PrefsHelper.getPreferences(requireContext());
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("drawing_brush_color", color);
        edit.apply();
        SharedPreferences prefs2 = PrefsHelper.getPreferences(requireContext());
        SharedPreferences.Editor edit2 = prefs2.edit();
        edit2.putBoolean("random_brush_color", false);
        edit2.apply();
        ActivityHolder colorHost = this.host;
        MainActivity mainActivity = colorHost.activity;
        View view = mainActivity.randomBrushColorButton;
        if (view != null) {
            // A transparent background on the button shows that random coloring is off, matching
            // the false flag set on the view model next.
            view.setBackgroundColor(Color.TRANSPARENT);
            DrawingViewModel drawingViewModel = mainActivity.drawingView;
            if (drawingViewModel != null) {
                drawingViewModel.setRandomBrushColor(false);
                Context applicationContext = mainActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                SharedPreferences prefs3 = PrefsHelper.getPreferences(applicationContext);
                SharedPreferences.Editor edit3 = prefs3.edit();
                edit3.putInt("drawing_brush_color", color);
                edit3.apply();
                Context applicationContext2 = mainActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                SharedPreferences prefs4 = PrefsHelper.getPreferences(applicationContext2);
                editor = prefs4.edit();
                editor.putBoolean("random_brush_color", false);
                editor.apply();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("drawingView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("randomBrushColorButton");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(com.welberel.markers.R.layout.dialog_brush_color_picker, viewGroup, false);
        // The close button gets a BrushColorDialogClickListener built with index 4 and this
        // dialog.
        inflate.findViewById(com.welberel.markers.R.id.close_btn).setOnClickListener(new BrushColorDialogClickListener(4, this));
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        // Falls back to size 2 and opaque black when nothing has been saved yet.
        int brushSize = sharedPreferences.getInt("brush_size", 2);
        SharedPreferences sharedPreferences2 = requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        int brushColor = sharedPreferences2.getInt("drawing_brush_color", Color.BLACK);
        DrawingViewModel drawingViewModel = this.drawingView;
        BrushSettings brushSettings = drawingViewModel.getBrushSettings();
        // The saved color is pushed into the brush settings before the preview and picker are set
        // up, so both start from that color.
        brushSettings.setColor(brushColor);
        ((BrushView) inflate.findViewById(com.welberel.markers.R.id.brush_view)).setDrawingView(drawingViewModel);
        TextView textView = (TextView) inflate.findViewById(com.welberel.markers.R.id.brush_size_value);
        // A stored size of 0 is shown and set as 1; other values pass through unchanged. With no
        // saved size, both the label and the bar read 2.
        textView.setText(String.valueOf(brushSize == 0 ? 1 : brushSize));
        SeekBar seekBar = (SeekBar) inflate.findViewById(com.welberel.markers.R.id.size_seek_bar);
        seekBar.setProgress(brushSize == 0 ? 1 : brushSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            compat.ApiHelper.configureSeekBar(seekBar);
        }
        // The bar spans 0 to 100, which the listener divides by 100 to get a size from 0.0 to 1.0.
        seekBar.setMax(100);
        // Attached after setProgress above, so setting the initial position does not trigger a
        // size write.
        seekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(brushSettings, this, textView));
        ColorPickerView colorPickerView = (ColorPickerView) inflate.findViewById(com.welberel.markers.R.id.color_picker);
        // The listener is registered after the initial color is set, so this call does not reach
        // onColorChanged.
        colorPickerView.setColor(brushColor);
        colorPickerView.setOnColorChangedListener(this);
        return inflate;
    }
}
