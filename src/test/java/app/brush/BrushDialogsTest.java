/*
 * Drives MainActivity in Robolectric the way a user would. open clicks a toolbar button and
 * returns the shown dialog's decor view, touch taps a view, picker finds the colour wheel inside a
 * dialog, and stroke draws across the canvas and reads back the drawn pixels. The tests check that
 * choices made in the dialogs reach the drawing view, the toolbar, the stored preferences and the
 * next stroke or export.
 */
package app.brush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import app.brush2.Brush;
import app.brush2.BrushSettings;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.welberel.markers.MainActivity;
import com.welberel.markers.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsHelper;

/** The three dialogs of the drawing screen, opened and used through MainActivity's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BrushDialogsTest {
    /**
     * Button backgrounds expected for the chosen brush and for all the others.
     */
    private static final int ACTIVE = 0xFFFFC107, IDLE = 0xFFEEEEEE;
    /**
     * A fresh, visible activity for each test, built in start.
     */
    private MainActivity main;
    private SharedPreferences prefs;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // This is the same preferences file the app writes, so tests can both check and preset
        // stored values.
        prefs = PrefsHelper.getPreferences(main);
    }

    private View open(int button) {
        main.findViewById(button).performClick();
        // Running the queued main-looper work lets the dialog finish showing before its decor view
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point and time form a single tap.
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static ColorPickerView picker(View v) {
        if (v instanceof ColorPickerView) return (ColorPickerView) v;
        // Searches the child views depth first; the first ColorPickerView found is returned, and
        // null means there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ColorPickerView p = picker(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private static int background(View v) {
        // Throws ClassCastException if the view's background is not a plain colour drawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** A straight stroke across the middle of the canvas; returns its centre line's pixels. */
    private int[] stroke() {
        View canvas = main.drawingView;
        int y = canvas.getHeight() / 2, w = canvas.getWidth();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // Eleven events: one down, nine moves and one up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x runs from 0.2 to 0.8 of the width in steps of 0.06, with the events 10 ms apart.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, w * (0.2f + 0.06f * i), y, 0);
            canvas.dispatchTouchEvent(e);
            e.recycle();
        }
        // The sampled half of the row, from a quarter to three quarters of the width, lies wholly
        // inside the drawn span of 0.2 to 0.8.
        int[] line = new int[w / 2];
        main.drawingView.drawingBitmap.getPixels(line, 0, w / 2, w / 4, y, w / 2, 1);
        return line;
    }

    /**
     * Picking the spray first makes the pen choice a real change, and clicking the pen twice
     * checks that reselecting it keeps it chosen instead of toggling it off.
     */
    @Test
    public void penChosenInTheBrushDialogDrawsWithThePenAndIsMarkedOnReopening() {
        View dialog = open(R.id.brush_button);
        View spray = dialog.findViewById(R.id.stamp4_brush_button), pen = dialog.findViewById(R.id.pen_brush_button);
        spray.performClick();
        assertEquals(11, main.drawingView.getBrushSettings().brushId);
        pen.performClick();
        pen.performClick();
        assertEquals(ACTIVE, background(pen));
        assertEquals(IDLE, background(spray));
        // Brush id 1 is stored as the current brush.
        assertEquals(1, prefs.getInt("current_brush", -1));
        ImageButton toolbarIcon = main.findViewById(R.id.brush_button);
        // The icon of the toolbar's brush button follows the chosen brush.
        assertEquals(R.drawable.ic_brush_pen, shadowOf(toolbarIcon.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the default colour, every pixel along the middle of the pen stroke is exact black.
        for (int pixel : stroke()) assertEquals(Color.BLACK, pixel);
        // After reopening, the dialog must still mark the pen and not the spray.
        dialog = open(R.id.brush_button);
        assertEquals(ACTIVE, background(dialog.findViewById(R.id.pen_brush_button)));
        assertEquals(IDLE, background(dialog.findViewById(R.id.stamp4_brush_button)));
    }

    /**
     * Random colour is switched on first, so the test can show that picking a colour switches it
     * off.
     */
    @Test
    public void colourPickedInTheBrushColourDialogIsTheNextStrokesColourAndEndsRandomColour() {
        main.findViewById(R.id.random_brush_color_button).performClick();
        assertTrue(main.drawingView.randomBrushColor);
        View dialog = open(R.id.brush_color_button);
        ColorPickerView picker = picker(dialog);
        // A tap a third of the way across the wheel picks some non-black colour; the test compares
        // that value rather than assuming it.
        touch(picker, picker.getWidth() / 3f, picker.getHeight() / 2f);
        int picked = picker.getColor();
        assertNotEquals(Color.BLACK, picked);
        assertEquals(picked, prefs.getInt("drawing_brush_color", 0));
        assertFalse(prefs.getBoolean("random_brush_color", true));
        // Renders the dialog's preview into a bitmap and expects at least one pixel in the picked
        // colour.
        View preview = dialog.findViewById(R.id.brush_view);
        Bitmap shown = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(shown));
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == picked));
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With random colour off, the stroke uses exactly the picked colour.
        for (int pixel : stroke()) assertEquals(picked, pixel);
    }

    /**
     * The stored yellow must be the colour the picker opens with; a tap then changes it, and the
     * dialog's positive button applies it.
     */
    @Test
    public void backgroundPickedShowsInTheExportAndIsStored() {
        prefs.edit().putInt("drawing_background_color", Color.YELLOW).commit();
        ColorPickerView picker = picker(open(R.id.background_color_button));
        assertEquals(Color.YELLOW, picker.getColor());
        touch(picker, picker.getWidth() * 2 / 3f, picker.getHeight() / 4f);
        int picked = picker.getColor();
        assertNotEquals(Color.YELLOW, picked);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Lets any work queued by the button run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The export's corner pixel, the background swatch and the stored value all take the new
        // colour.
        assertEquals(picked, main.drawingView.exportDrawing().getPixel(5, 5));
        assertEquals(picked, background(main.backgroundColorView));
        assertEquals(picked, prefs.getInt("drawing_background_color", 0));
    }

    /**
     * The brush dialog's size bar and the colour dialog's size bar share the brush_size value, and
     * the chosen brush's size follows it.
     */
    @Test
    public void sizeBarsStoreTheSizeTheBrushGets() {
        View dialog = open(R.id.brush_button);
        SeekBar bar = dialog.findViewById(R.id.brush_size_seek_bar);
        // A tap at 60% of the bar's width is expected to give a progress above 40.
        touch(bar, bar.getWidth() * 0.6f, bar.getHeight() / 2f);
        int stored = prefs.getInt("brush_size", -1);
        assertTrue(stored > 40);
        assertEquals(bar.getProgress(), stored);
        dialog.findViewById(R.id.calligraphy_brush_button).performClick();
        BrushSettings settings = main.drawingView.getBrushSettings();
        Brush calligraphy = settings.manager.getBrush(0);
        // Size is minSize plus the stored percentage of the range, truncated; for example, with
        // minSize 10, maxSize 110 and stored 60 it is 10 + 0.6 × 100 = 70.
        assertEquals((int) (calligraphy.minSize + stored / 100f * (calligraphy.maxSize - calligraphy.minSize)), calligraphy.getSize());

        bar = open(R.id.brush_color_button).findViewById(R.id.size_seek_bar);
        // The colour dialog's bar opens at the value set in the brush dialog.
        assertEquals(stored, bar.getProgress());
        touch(bar, bar.getWidth() * 0.2f, bar.getHeight() / 2f);
        stored = prefs.getInt("brush_size", -1);
        assertTrue(stored < 30);
        // The brush's size follows the new stored value without the brush being reselected.
        assertEquals((int) (calligraphy.minSize + stored / 100f * (calligraphy.maxSize - calligraphy.minSize)), calligraphy.getSize());
    }
}
