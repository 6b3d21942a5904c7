/*
 * Exercises DrawingViewModel directly on a 200 by 200 view hosted in an activity. Strokes are fed
 * in as synthetic touch events, and results are read from the drawing bitmap, which holds only ink
 * and stays transparent elsewhere. The tests cover pen, eraser, rectangle outlines and fills,
 * flood fill, a stamp brush, random colour, zoom panning and scaling, an image set before layout,
 * and the undo and redo stacks. The callback passed to the constructor counts updates.
 */
package drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;

import app.brush2.BrushSettings;

@RunWith(RobolectricTestRunner.class)
public class DrawingViewModelTest {
    private Activity activity;
    private DrawingViewModel view;
    private int updates;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new DrawingViewModel(activity, () -> updates++);
        // Enables undo recording, so each stroke is pushed onto actionStack, which the undo test
        // and the stack-size checks read.
        view.setUndoAndRedoEnable(true);
        host(view);
    }

    private void host(DrawingViewModel v) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(v, new FrameLayout.LayoutParams(200, 200));
        activity.setContentView(root, new ViewGroup.LayoutParams(200, 200));
        // Idling lets layout run, so the view has its 200 by 200 size before any stroke or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void brush(int id, int color) {
        BrushSettings settings = view.getBrushSettings();
        settings.brushId = id;
        // Every brush uses size 0.5, so strokes and outlines are wide enough to cover the sampled
        // pixels.
        settings.setSize(0.5f);
        settings.setColor(color);
    }

    /** A finger stroke through the given view points: down, moves, up. */
    private void stroke(float... xy) {
        long t = SystemClock.uptimeMillis();
        // n points give n + 1 events. Point 0 is the DOWN, points 1 to n-1 are MOVEs, and the UP
        // repeats the last point because p is capped at n - 1. A single point gives a DOWN and an
        // UP at the same place.
        int n = xy.length / 2;
        for (int i = 0; i <= n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int p = Math.min(i, n - 1) * 2;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, xy[p], xy[p + 1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private int px(int x, int y) {
        return view.drawingBitmap.getPixel(x, y);
    }

    /** Undo (from undoStack to redoStack) or redo, as MainActivity's buttons do it. */
    private void move(ArrayDeque<ActionItem> from, ArrayDeque<ActionItem> to) {
        ActionStack stack = view.actionStack;
        // Pops the newest action from one stack, snapshots the current pixels inside its bounds
        // onto the other stack, then paints the popped pixels back. Taking the snapshot first is
        // what lets the opposite move reverse this one.
        ActionItem action = stack.pop(from);
        Rect b = action.bounds;
        stack.push(to, new ActionItem(Bitmap.createBitmap(view.drawingBitmap, b.left, b.top, b.width(), b.height()), b));
        view.restoreAction(action);
    }

    @Test
    public void penStrokeColoursOnlyThePixelsUnderIt() {
        brush(1, Color.RED);
        stroke(20, 100, 60, 100, 120, 100, 180, 100);
        assertEquals(Color.RED, px(100, 100));
        assertEquals(Color.RED, px(40, 100));
        // Pixels 70 above and 70 below the line stay transparent, so the pen at size 0.5 paints
        // less than that far from the line.
        assertEquals(0, px(100, 30));
        assertEquals(0, px(100, 170));
        assertFalse(view.gesture.active);
        assertFalse(view.isCleared);
        assertEquals(1, updates);
        assertEquals(1, view.actionStack.undoStack.size());
    }

    @Test
    public void undoRestoresThePixelsAndRedoPutsTheStrokeBack() {
        brush(1, Color.RED);
        stroke(20, 60, 180, 60);
        stroke(20, 140, 180, 140);
        ActionStack stack = view.actionStack;
        // Two undos remove the lower stroke and then the upper one; one redo brings back only the
        // upper one.
        move(stack.undoStack, stack.redoStack);
        assertEquals(0, px(100, 140));
        assertEquals(Color.RED, px(100, 60));
        move(stack.undoStack, stack.redoStack);
        assertEquals(0, px(100, 60));
        move(stack.redoStack, stack.undoStack);
        assertEquals(Color.RED, px(100, 60));
        assertEquals(0, px(100, 140));
        assertEquals(1, stack.redoStack.size());
        // A new stroke empties the redo stack, so the undone lower stroke can no longer be redone.
        stroke(100, 20, 100, 40);
        assertEquals(0, stack.redoStack.size());
        assertEquals(2, stack.undoStack.size());
    }

    @Test
    public void rectangleToolDrawsAnOutlineAndItsFilledTwinFills() {
        brush(22, Color.BLUE);
        // Brush 22 inks an outline along x = 40 and y = 160, edges of the box from (40, 40) to
        // (160, 160); the box's inside and the area above it stay clear.
        stroke(40, 40, 100, 120, 160, 160);
        assertEquals(Color.BLUE, px(40, 100));
        assertEquals(Color.BLUE, px(100, 160));
        assertEquals(0, px(100, 100));
        assertEquals(0, px(100, 20));
        brush(27, Color.GREEN);
        // Brush 27 fills its box and covers the centre, while the earlier outline at x = 40,
        // outside the new box, keeps its blue.
        stroke(60, 60, 140, 140);
        assertEquals(Color.GREEN, px(100, 100));
        assertEquals(Color.BLUE, px(40, 100));
    }

    @Test
    public void floodFillStopsAtAClosedOutline() {
        brush(22, Color.BLACK);
        stroke(50, 50, 150, 150);
        brush(16, Color.BLUE);
        // A single tap with brush 16 floods from (100, 100) out to the black outline; the outline
        // itself and everything outside it are left as they were.
        stroke(100, 100);
        assertEquals(Color.BLUE, px(100, 100));
        assertEquals(Color.BLUE, px(70, 130));
        assertEquals(Color.BLACK, px(50, 100));
        assertEquals(0, px(20, 20));
        assertEquals(0, px(180, 100));
    }

    @Test
    public void eraserClearsToTransparentAndExportShowsTheBackground() {
        brush(1, Color.RED);
        stroke(20, 100, 180, 100);
        brush(3, Color.RED);
        // The eraser stroke with brush 3 turns the pixels it crosses back to transparent.
        // exportDrawing paints onto the background colour, so the erased spot shows yellow in the
        // export.
        stroke(100, 60, 100, 140);
        assertEquals(0, px(100, 100));
        assertEquals(Color.RED, px(30, 100));
        view.setDrawingBackground(Color.YELLOW);
        Bitmap out = view.exportDrawing();
        assertEquals(Color.YELLOW, out.getPixel(100, 100));
        assertEquals(Color.RED, out.getPixel(30, 100));
    }

    @Test
    public void stampBrushLeavesItsStampInTheBrushColour() {
        brush(7, Color.BLUE);
        stroke(100, 100);
        // Every clearly inked pixel must lie within 16 pixels of the tap and be fully blue with no
        // red, whatever shape the stamp has.
        int inked = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                int c = px(x, y);
                if (Color.alpha(c) > 64) {
                    inked++;
                    assertTrue(Math.abs(x - 100) <= 16 && Math.abs(y - 100) <= 16);
                    assertEquals(0, Color.red(c), 2);
                    assertEquals(255, Color.blue(c), 2);
                }
            }
        }
        assertTrue(inked > 20);
    }

    @Test
    public void randomColourGivesEachStrokeANewColour() {
        brush(1, Color.BLACK);
        // With random colour on, each stroke gets a new opaque colour, and the last one becomes
        // the brush colour.
        view.setRandomBrushColor(true);
        stroke(20, 50, 180, 50);
        stroke(20, 150, 180, 150);
        int first = px(100, 50), second = px(100, 150);
        assertNotEquals(Color.BLACK, first);
        assertEquals(255, Color.alpha(first));
        assertNotEquals(first, second);
        assertEquals(second, view.getBrushSettings().color);
    }

    @Test
    public void zoomDragPansAndStrokesLandUnderTheFinger() {
        brush(1, Color.RED);
        view.zoomEnabled = true;
        // In zoom mode the drag pans: the finger moves 30 across and 20 down from DOWN to UP, the
        // translation follows by the same amounts, and nothing is drawn or recorded.
        stroke(10, 10, 25, 20, 40, 30);
        assertEquals(30f, view.translationX, 0.01f);
        assertEquals(20f, view.translationY, 0.01f);
        assertEquals(0, view.actionStack.undoStack.size());
        assertEquals(0, px(25, 20));
        view.zoomEnabled = false;
        // At scale 2 with translation (30, 20), view point (90, 90) maps to canvas point ((90 -
        // 30) / 2, (90 - 20) / 2) = (30, 35), which is where the ink must land.
        view.setScaleFactor(2f);
        stroke(90, 90, 91, 90);
        assertEquals(Color.RED, px(30, 35));
        assertEquals(0, px(90, 90));
    }

    @Test
    public void imageSetBeforeLayoutBecomesTheDrawingFittedToTheView() {
        // An image set before the view has a size is kept until layout: the drawing becomes the
        // full 400 by 800 image, shown at scale 0.25 (200/800, so the height sets the fit) and
        // centred horizontally at (200 - 400 * 0.25) / 2 = 50.
        DrawingViewModel early = new DrawingViewModel(activity, () -> { });
        Bitmap image = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        early.setImage(image);
        host(early);
        assertEquals(200, early.getWidth());
        assertEquals(400, early.drawingBitmap.getWidth());
        assertEquals(Color.GREEN, early.drawingBitmap.getPixel(399, 799));
        assertEquals(0.25f, early.calculateScale(400, 800), 0.001f);
        assertEquals(0.25f, early.scaleFactor, 0.001f);
        assertEquals(50f, early.translationX, 0.01f);
        assertEquals(0f, early.translationY, 0.01f);
    }
}
