/*
 * Runs the app end to end under Robolectric on a 411 by 891 dp xxhdpi screen. The media provider
 * is registered, the splash activity is started, and the intent it fires is used to build
 * MainActivity. Once the main looper has settled, the window's decor view is rendered to a PNG,
 * and the splash state, window and canvas sizes and every visible labelled view are printed. main
 * lets the class run as a plain program.
 */
package com.welberel.markers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs the app under Robolectric as a device would, from the launcher activity to the
 * drawing screen, draws the window to target/start.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Launcher {
    public static void main(String[] args) {
        // The exit status is 0 only when every test in this class passed, so a script can check
        // the result.
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // MediaProvider is registered under the "media" authority before any activity starts, so
        // content-resolver calls to that authority have a provider to reach.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Twenty rounds of a real 50 ms sleep followed by draining the main looper, about one
        // second in all, give work posted from other threads time to reach the main thread before
        // the screenshot.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getShortClassName());
        System.out.println("Drawing screen " + root.getWidth() + "x" + root.getHeight() + ", canvas "
                + main.drawingView.getWidth() + "x" + main.drawingView.getHeight() + ", written to " + png.getAbsolutePath());
        print(root, "  ");
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextViews report their text and other views their content description; a view with
        // neither prints nothing, but its children are still walked.
        CharSequence label = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (label != null && label.length() > 0) System.out.println(indent + view.getClass().getSimpleName() + ": " + label);
        if (view instanceof ViewGroup) {
            // Children print at their parent's indent, so the output is a flat list in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
