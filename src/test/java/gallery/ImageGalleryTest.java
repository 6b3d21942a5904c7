/*
 * Robolectric tests that drive the drawing and gallery activities with clicks, touches and key
 * events, then check the gallery's grid, selection, deletion, menu and column count against PNG
 * files in the public Pictures/Markers folder. Before each test MediaProvider is registered for
 * the media authority. Tests then either write files with files() or save a drawing, open the
 * gallery through start(), and read the grid's child views directly. start() and positive() both
 * end in idle(), so queued main-thread work has run before any assertion. An intent that one
 * activity started is taken from its shadow and passed to start() to open the next screen.
 */
package gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welberel.markers.ImageGalleryActivity;
import com.welberel.markers.MainActivity;
import com.welberel.markers.R;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test runs on a 411 by 891 dp portrait screen at xxhdpi unless it sets its own qualifiers,
 * as the landscape test does; the three-column assertion depends on this width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ImageGalleryTest {
    /**
     * The tests fill and inspect this folder, and the assertions compare each grid cell's content
     * description with the names of files here.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Markers");

    // The host: a device's media provider.
    @Before
    public void host() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Ten rounds of a 20 ms sleep followed by draining the main looper, about 200 ms in all.
     * Anything posted to the main thread during that span, including by other threads, runs before
     * the caller goes on.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * setup() takes the activity through creation to resume, and visible() attaches its window so
     * the grid is measured and laid out; idle() then lets posted work finish.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /**
     * Creates the folder if needed and writes n PNGs named by index; for example, files(3) gives
     * 0.png, 1.png and 2.png.
     */
    private void files(int n) throws Exception {
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                // Each file is a transparent 8 by 8 bitmap, since only the count and the names
                // matter to the assertions.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * The tests read a cell's selection state from the visibility of its checkmark.
     */
    private static View check(View cell) {
        return cell.findViewById(R.id.checkmark);
    }

    /**
     * Sends both halves of a back press, down then up, as a real key press would arrive.
     */
    private static void back(ImageGalleryActivity g) {
        g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        g.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Taps the positive button of the most recent dialog, then idles so the confirmed action's
     * work runs.
     */
    private static void positive() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void savedDrawingShowsAsThumbnailAndTapOpensIt() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View canvas = main.drawingView;
        long t = SystemClock.uptimeMillis();
        // A single stroke from (100,600) through (600,900) to (900,1000), at 0, 10 and 20 ms after
        // t, so the canvas has a drawing to save.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 600, 900, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 900, 1000, 0));
        main.findViewById(R.id.save_drawing_button).performClick();
        main.findViewById(R.id.drawing_gallery_button).performClick();
        // The intent started by the gallery button is replayed through start() to open the
        // gallery.
        ImageGalleryActivity g = start(ImageGalleryActivity.class, shadowOf(main).getNextStartedActivity());

        // This is the file the save wrote; the one-cell assertion below shows it is the only one
        // listed.
        File saved = dir.listFiles()[0];
        ViewGroup grid = g.recyclerView;
        assertEquals(1, grid.getChildCount());
        View cell = grid.getChildAt(0);
        // Three columns in portrait: 411 dp at xxhdpi is 1233 px, so a full-width grid would give
        // 411 px cells.
        assertEquals(grid.getWidth() / 3, cell.getWidth());
        android.widget.ImageView image = cell.findViewById(R.id.imageView);
        assertEquals(saved.getName(), image.getContentDescription());
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, g.findViewById(R.id.delete_button).getVisibility());

        cell.performClick();
        Intent open = shadowOf(g).getNextStartedActivity();
        MainActivity opened = start(MainActivity.class, open);
        // The reopened drawing must match the saved file pixel for pixel.
        assertTrue(opened.drawingView.drawingBitmap.sameAs(BitmapFactory.decodeFile(saved.getPath())));
    }

    @Test
    public void longPressSelectsTapTogglesDeleteRemovesSelected() throws Exception {
        files(3);
        ImageGalleryActivity g = start(ImageGalleryActivity.class, null);
        ViewGroup grid = g.recyclerView;
        View delete = g.findViewById(R.id.delete_button);
        View first = grid.getChildAt(0), second = grid.getChildAt(1);

        // performLongClick returns true only when a listener consumes it, so this asserts that the
        // cell handles a long press.
        assertTrue(second.performLongClick());
        assertEquals(View.VISIBLE, check(second).getVisibility());
        assertEquals(View.VISIBLE, delete.getVisibility());
        // During selection a tap toggles the cell instead of opening it, and clearing the last
        // selection hides delete.
        second.performClick();
        assertEquals(View.GONE, check(second).getVisibility());
        assertEquals(View.GONE, delete.getVisibility());
        second.performLongClick();
        // Three taps on the first cell leave it selected, unselected, then selected again, and
        // none of them may start an activity while selection is on.
        first.performClick();
        first.performClick();
        first.performClick();
        assertNull(shadowOf(g).getNextStartedActivity());
        assertEquals(View.VISIBLE, check(first).getVisibility());

        // The third cell is the one left unselected. Its name is read from the view, so the test
        // does not depend on the order in which files are listed.
        String kept = ((View) grid.getChildAt(2).findViewById(R.id.imageView)).getContentDescription().toString();
        delete.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // All three files stay on disk until the dialog is confirmed.
        assertEquals(3, dir.list().length);
        positive();
        // Only the unselected file survives on disk, and the grid, the delete button and the
        // dialog all reflect that.
        assertArrayEquals(new String[] {kept}, dir.list());
        assertEquals(1, grid.getChildCount());
        assertEquals(kept, grid.getChildAt(0).findViewById(R.id.imageView).getContentDescription());
        assertEquals(View.GONE, delete.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backClearsSelectionThenLeaves() throws Exception {
        files(2);
        ImageGalleryActivity g = start(ImageGalleryActivity.class, null);
        View cell = g.recyclerView.getChildAt(1);
        // The first back press only clears the selection and hides delete; the second, with
        // nothing selected, finishes the activity.
        cell.performLongClick();
        back(g);
        assertFalse(g.isFinishing());
        assertEquals(View.GONE, check(cell).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.delete_button).getVisibility());
        back(g);
        assertTrue(g.isFinishing());
    }

    @Test
    public void menuOffersStorePage() throws Exception {
        ImageGalleryActivity g = start(ImageGalleryActivity.class, null);
        View anchor = g.findViewById(R.id.menu_button);
        anchor.performClick();
        idle();
        // The popup is looked up through the application shadow, not the activity's.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        // The popup window's y must equal the anchor's bottom on screen, which is its top from
        // getLocationOnScreen plus its height.
        assertEquals(at[1] + anchor.getHeight(), ((android.view.WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).y);
        ListView list = (ListView) popup.getContentView();
        TextView item = (TextView) list.getChildAt(0);
        assertEquals(g.getString(R.string.ic_rate), item.getText().toString());
        assertNotNull(item.getCompoundDrawablesRelative()[0]);

        // Choosing the item must close the popup and open a dialog whose positive button starts a
        // VIEW intent for the store URL.
        list.performItemClick(item, 0, 0);
        assertFalse(popup.isShowing());
        positive();
        Intent store = shadowOf(g).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(g.getString(R.string.play_store_url), store.getDataString());
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void noFolderEmptyGridAndFourColumnsInLandscape() throws Exception {
        assertFalse(dir.exists());
        // With the folder absent, the gallery must start with zero cells.
        assertEquals(0, start(ImageGalleryActivity.class, null).recyclerView.getChildCount());
        files(5);
        ViewGroup grid = start(ImageGalleryActivity.class, null).recyclerView;
        assertEquals(5, grid.getChildCount());
        // Four columns in landscape: each cell is the grid width divided by 4. The fifth file,
        // index 4, wraps to row two, column one, so its top meets the first cell's bottom.
        assertEquals(grid.getWidth() / 4, grid.getChildAt(0).getWidth());
        assertEquals(grid.getChildAt(0).getBottom(), grid.getChildAt(4).getTop());
    }
}
