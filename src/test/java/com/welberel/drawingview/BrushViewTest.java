/*
 * Checks that a BrushView attached to a DrawingViewModel follows that model's brush settings when
 * their colour or size changes. The preview is laid out at 200 by 100 inside an activity and must
 * register as the first listener of the settings. It is then rendered off-screen, so pixels of the
 * exact brush colour can be counted after each change.
 */
package com.welberel.drawingview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.brush2.BrushSettings;
import drawing.DrawingViewModel;

@RunWith(RobolectricTestRunner.class)
public class BrushViewTest {

    /**
     * Renders the view into a new bitmap of the view's own size and counts the pixels that equal
     * the colour exactly; pixels blended at stroke edges do not count.
     */
    private static int inked(BrushView view, int color) {
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        int n = 0;
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                if (out.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void previewFollowsTheCurrentBrushColourAndSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DrawingViewModel drawingView = new DrawingViewModel(activity, () -> { });
        BrushView preview = new BrushView(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(preview, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        // Runs pending main-looper work so layout gives the preview its 200 by 100 size before
        // anything is drawn; with zero width or height, inked would ask createBitmap for an empty
        // bitmap, which it rejects.
        shadowOf(Looper.getMainLooper()).idle();
        preview.setDrawingView(drawingView);
        BrushSettings settings = drawingView.getBrushSettings();
        assertSame(preview, settings.listeners.get(0).view);

        settings.setColor(Color.BLUE);
        settings.setSize(0.1f);
        int thin = inked(preview, Color.BLUE);
        settings.setSize(1f);
        int thick = inked(preview, Color.BLUE);
        assertTrue(thin > 50);
        // Size 1 must ink more than three times as many pixels as size 0.1; a preview that kept
        // drawing at the old size would give equal counts.
        assertTrue(thick > 3 * thin);
        settings.setColor(Color.RED);
        // After the switch to red, no pure-blue pixel may be left from the earlier colour.
        assertEquals(0, inked(preview, Color.BLUE));
        assertTrue(inked(preview, Color.RED) > 0);
    }
}
