/*
 * Drives MainActivity through Robolectric as a user would, on a 360 by 640 dp mdpi screen. Each
 * test either launches through the splash activity or opens MainActivity with a chosen intent,
 * then clicks toolbar buttons and sends synthetic touch strokes into the drawing view. It then
 * checks the drawing bitmap, shared preferences, toasts, dialogs and started intents. Every click
 * and dialog press is followed by half a second of main-looper time, so posted work finishes
 * before the assertions.
 */
package com.welberel.markers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import mediastore.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainActivityTest {
    /**
     * The activity opened most recently; each call to open or launch replaces it, and the helpers
     * that touch the activity read it.
     */
    private MainActivity main;

    private SharedPreferences prefs() {
        // The tests write settings here before launch and expect the app to restore them, then
        // read here what the app stored.
        return PrefsHelper.getPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        // Advances the paused main looper's clock by 500 ms and runs everything due in that
        // window, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The launcher icon: splash, then the drawing screen it opens. */
    private SplashScreenActivity launch() {
        // Under Robolectric the splash does not really start MainActivity; the intent it fires is
        // recorded, read back here and used to build the next activity.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        open(next);
        return splash;
    }

    private void open(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        idle();
    }

    private void click(int id) {
        // performClick returns false when the view has no click listener, so this also asserts
        // that the button is wired.
        assertTrue(main.findViewById(id).performClick());
        idle();
    }

    private void stroke(float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // All three events share one down time; the move at the midpoint gives the drawing view a
        // path with a point between the ends.
        main.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        main.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        main.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private int pixel(int x, int y) {
        // Reads the drawing layer itself, where 0 (fully transparent) means nothing was drawn
        // there.
        return main.drawingView.drawingBitmap.getPixel(x, y);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void press(int button) {
        // Acts on the newest alert dialog and asserts that pressing the button dismissed it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private static File png(String name, int w, int h, int color) throws Exception {
        // Writes a solid-colour PNG of the given size under the cache directory, creating
        // subfolders such as images/ when the name includes them.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void startCountsLaunchesAndRestoresSettings() {
        // Seeds every restorable setting before the first launch; brush_size 50 must come back as
        // currentSize 0.5, one hundredth of the stored value.
        prefs().edit().putInt("drawing_background_color", Color.YELLOW).putInt("current_brush", 3)
                .putInt("brush_size", 50).putInt("drawing_brush_color", Color.BLUE).putBoolean("random_brush_color", true).commit();
        SplashScreenActivity splash = launch();
        assertTrue(splash.isFinishing());
        // The first launch stores a timestamp and a count of 1 without showing a rating dialog.
        long first = prefs().getLong("rate_last_launch_timestamp", 0);
        assertEquals(1, prefs().getInt("rate_launch_count", 0));
        assertNotEquals(0, first);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        launch();
        assertEquals(2, prefs().getInt("rate_launch_count", 0));
        // The second launch raises the count but keeps the timestamp from the first launch.
        assertEquals(first, prefs().getLong("rate_last_launch_timestamp", 0));
        assertEquals(Color.YELLOW, ((ColorDrawable) main.backgroundColorView.getBackground()).getColor());
        assertEquals(Color.YELLOW, main.drawingView.exportDrawing().getPixel(5, 5));
        var settings = main.drawingView.getBrushSettings();
        assertEquals(3, settings.brushId);
        assertEquals(0.5f, settings.currentSize, 0);
        assertEquals(Color.BLUE, settings.color);
        assertTrue(main.drawingView.randomBrushColor);
        // Restoring the random-colour setting also shows its toast.
        assertEquals(main.getString(R.string.random_color), toast());
    }

    @Test
    public void newDrawingUndoAndRedo() {
        launch();
        // Undo on a fresh drawing has nothing to restore and only shows a toast.
        click(R.id.undo_button);
        assertEquals(main.getString(R.string.no_more_undo), toast());
        stroke(20, 100, 200, 100);
        assertNotEquals(0, pixel(100, 100));

        click(R.id.new_drawing_button);
        // The negative answer keeps the stroke and writes nothing to images/tmp.png; the positive
        // answer clears the canvas and caches the cleared image there, transparent at the sampled
        // pixel.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNotEquals(0, pixel(100, 100));
        File cache = new File(main.getCacheDir(), "images/tmp.png");
        assertFalse(cache.exists());
        click(R.id.new_drawing_button);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, pixel(100, 100));
        assertEquals(0, BitmapFactory.decodeFile(cache.getPath()).getPixel(100, 100));

        // One undo brings back the stroke that the new drawing removed and already reports the
        // undo history as used up; one redo clears it again and reports the same for redo.
        click(R.id.undo_button);
        assertNotEquals(0, pixel(100, 100));
        assertEquals(main.getString(R.string.no_more_undo), toast());
        click(R.id.redo_button);
        assertEquals(0, pixel(100, 100));
        assertEquals(main.getString(R.string.no_more_redo), toast());
    }

    @Test
    public void zoomRandomColourToolbarsAndBack() {
        launch();
        var view = main.drawingView;
        click(R.id.zoom_in_button);
        assertTrue(view.zoomEnabled);
        // With zoom mode on, the drag moves the view instead of drawing, so no ink lands under the
        // finger's path.
        stroke(100, 100, 140, 130);
        assertEquals(20, view.translationX, 0.5f);
        assertEquals(0, pixel(120, 115));
        // The scale is forced to 3 before the second click, which must leave zoom mode off; reset
        // then puts the scale back to 1 and the translation back to zero.
        view.setScaleFactor(3);
        click(R.id.zoom_in_button);
        assertFalse(view.zoomEnabled);
        click(R.id.zoom_reset_button);
        assertEquals(1, view.scaleFactor, 0.001f);
        assertEquals(0, view.translationX, 0.5f);
        assertEquals(0, view.translationY, 0.5f);

        click(R.id.random_brush_color_button);
        assertTrue(view.randomBrushColor);
        assertTrue(prefs().getBoolean("random_brush_color", false));
        // With random colour on, the stroke must not come out in black.
        stroke(20, 50, 200, 50);
        assertNotEquals(Color.BLACK, pixel(100, 50));
        click(R.id.random_brush_color_button);
        assertFalse(prefs().getBoolean("random_brush_color", true));

        // The home button hides and shows both toolbars and stores the current state under
        // hide_show_toolbars.
        click(R.id.home_button);
        assertEquals(View.GONE, main.toolBarTop.getVisibility());
        assertEquals(View.GONE, main.toolBarBottom.getVisibility());
        assertTrue(prefs().getBoolean("hide_show_toolbars", false));
        click(R.id.home_button);
        assertEquals(View.VISIBLE, main.toolBarTop.getVisibility());
        // The bottom bar must also be back at full alpha after the half-second idle.
        assertEquals(1f, main.toolBarBottom.getAlpha(), 0);
        assertFalse(prefs().getBoolean("hide_show_toolbars", true));

        // The first press only shows a toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back), toast());
        assertFalse(main.isFinishing());
        // Moving the recorded press time 3.5 s into the past makes the next press too late to
        // exit; moving it back 2.5 s before the press after that lets that press finish the
        // activity.
        main.lastBackPressTime -= 3500;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.lastBackPressTime -= 2500;
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void saveAndShare() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        launch();
        stroke(20, 100, 200, 100);
        click(R.id.save_drawing_button);
        // The provider is registered before launch; the save is then looked for in the public
        // Pictures/Markers folder.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Markers").listFiles();
        // Exactly one PNG must appear there, and it holds the exported image: white background in
        // the empty corner, stroke ink at (100, 100).
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.WHITE, image.getPixel(5, 5));
        assertNotEquals(Color.WHITE, image.getPixel(100, 100));
        assertEquals(main.getString(R.string.save_picture), toast());

        click(R.id.share_drawing_button);
        // Sharing starts a chooser that wraps an ACTION_SEND intent. Its stream is a content URI
        // with read permission granted, and reading that URI back gives an image as wide as the
        // saved one.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = main.getContentResolver().openInputStream(uri)) {
            assertEquals(image.getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void pickedImageGoesOnTheCanvas() throws Exception {
        // Registers a fake picker that handles GET_CONTENT for openable images, so a handler
        // exists for the request the edit button sends.
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName picker = new ComponentName("com.example.photos", "com.example.photos.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, filter);
        launch();
        click(R.id.edit_image_button);
        var request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Cancelling the picker leaves the canvas untouched and still cleared.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        int width = main.drawingView.drawingBitmap.getWidth();
        assertTrue(main.drawingView.isCleared);
        File file = png("picked.png", 30, 20, Color.RED);
        // A picked 30 by 20 image replaces the drawing bitmap at its own size, unlike the canvas
        // width before it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(30, main.drawingView.drawingBitmap.getWidth());
        assertNotEquals(30, width);
        assertEquals(Color.RED, pixel(10, 10));
    }

    @Test
    public void sharedImageImageUriAndCachedDrawing() throws Exception {
        // Three image sources are tried in turn: a shared stream, an ImageUri extra, and the
        // cached images/tmp.png.
        File shared = png("shared.png", 40, 30, Color.GREEN);
        File extra = png("extra.png", 50, 30, Color.BLUE);
        File cached = png("images/tmp.png", 60, 30, Color.RED);
        // The shared image comes in through a FileProvider content URI under the app's authority,
        // as an ACTION_SEND from another app would deliver it.
        open(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.welberel.markers.fileprovider", shared)));
        assertEquals(40, main.drawingView.drawingBitmap.getWidth());
        open(new Intent().putExtra("ImageUri", extra.getPath()));
        assertEquals(50, main.drawingView.drawingBitmap.getWidth());
        assertEquals(Color.BLUE, main.drawingView.exportDrawing().getPixel(5, 5));
        // An ImageUri whose file does not decode as an image leads to the cached drawing, 60
        // pixels wide.
        File bad = new File(extra.getParent(), "bad.png");
        java.nio.file.Files.writeString(bad.toPath(), "not an image");
        open(new Intent().putExtra("ImageUri", bad.getPath()));
        assertEquals(60, main.drawingView.drawingBitmap.getWidth());
        // A plain launch also restores the cached drawing. It is scaled by calculateScale and
        // centred vertically: translationY is half the height left over by the 30-pixel-high image
        // after scaling.
        launch();
        assertEquals(60, main.drawingView.drawingBitmap.getWidth());
        assertEquals(Color.RED, pixel(5, 5));
        float scale = main.drawingView.calculateScale(60, 30);
        assertEquals(scale, main.drawingView.scaleFactor, 0.001f);
        assertEquals((main.drawingView.getHeight() - 30 * scale) / 2, main.drawingView.translationY, 0.5f);
    }

    @Test
    public void ratePromptAfterFiveLaunchesOrThreeDays() {
        // A count of 4 plus this launch makes five, which brings up the prompt even though the
        // stored timestamp is current.
        prefs().edit().putInt("rate_launch_count", 4).putLong("rate_last_launch_timestamp", System.currentTimeMillis()).commit();
        launch();
        assertEquals(main.getString(R.string.rate_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The neutral answer resets the count to 0, so the next launch shows no prompt.
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, prefs().getInt("rate_launch_count", -1));
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the count still low, a last-launch timestamp four days in the past brings the
        // prompt back.
        prefs().edit().putLong("rate_last_launch_timestamp", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
        launch();
        // The positive answer opens the store URL and sets rate_dont_show_again, which keeps the
        // prompt away even at count 9 (ten with this launch).
        press(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(main.getString(R.string.play_store_url), store.getDataString());
        assertTrue(prefs().getBoolean("rate_dont_show_again", false));
        ShadowAlertDialog.reset();
        prefs().edit().putInt("rate_launch_count", 9).commit();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        prefs().edit().putBoolean("rate_dont_show_again", false).commit();
        launch();
        // After the flag is cleared the prompt shows again, and the negative answer also sets the
        // flag.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("rate_dont_show_again", false));
    }

    @Test
    public void bannerShowsAfterConsent() throws Exception {
        launch();
        ViewGroup banner = main.findViewById(R.id.bannerAdView);
        // Polls up to 40 times, each time a real 50 ms sleep plus half a second of looper time,
        // until the banner container gets a child.
        for (int i = 0; i < 40 && banner.getChildCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(((TextView) banner.getChildAt(0)).getText().toString().contains("Ad"));
    }
}
