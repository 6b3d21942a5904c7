/*
 * Runs the main drawing screen: it restores the stored brush, background and random-color settings
 * into a DrawingViewModel, connects every toolbar button, and saves the drawing as a PNG in the
 * shared Pictures/Markers folder. Each button gets a MainActivityClickListener, and
 * handleButtonClick then branches on the tapped view's id. That static handler works through the
 * public fields below, so onCreate must have assigned them before any tap. Color choices come back
 * through onColorPicked. The storage permission round trip ends in onRequestPermissionsResult, and
 * save, share and image loading run as coroutines in the lifecycle scope.
 */
package com.welberel.markers;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import dialog.DialogParams;
import dialog.ViewRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.Common;

import colorpicker.ColorPickedListener;
import colorpicker.ColorPickerBuilder;

import drawing.ActionItem;
import drawing.DrawingListener;
import drawing.DrawingViewModel;

import prefs.PrefsHelper;

import app.ui.SaveDrawingContinuation;
import app.ui.BaseActivity;
import app.ui.ActivityHolder;
import app.ui.MainActivityClickListener;
import app.ui.CancelDialogListener;
import app.ui.DeleteConfirmListener;
import app.ui.LoadImageContinuation;
import app.ui.ToolbarAnimationListener;
import main.SaveDrawingTask;
import main.ShareDrawingTask;

import app.brush.BrushColorDialog;
import app.brush.BrushDialogFragment;

import permission.PermissionHelper;

import rating.RateListener;

import result.ImagePickCallback;

public final class MainActivity extends BaseActivity implements ColorPickedListener, DrawingListener {
    /**
     * Used both as the empty-stack size in the undo and redo checks and as index 0 into permission
     * results.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    public long lastBackPressTime;
    /**
     * Swatch view that mirrors the drawing background color. It is set in onCreate and again
     * whenever the background picker returns.
     */
    public View backgroundColorView;
    public DrawingViewModel drawingView;
    /**
     * Its background doubles as the zoom-mode indicator: the pressed color while zoom is toggled
     * on, transparent when off.
     */
    public ImageButton zoomInButton;
    public FrameLayout ivHomeButton;
    public LinearLayout toolBarTop;
    public LinearLayout toolBarBottom;
    public ImageButton randomBrushColorButton;

    public MainActivity() {
        // Registers the image-pick contract here, during construction, because a result launcher
        // has to be registered before the activity reaches STARTED. The incrementing counter gives
        // each registration its own key.
        final int i = mNextLocalRequestCode.getAndIncrement();
        this.imagePickLauncher = mActivityResultRegistry.register("activity_rq#" + i, this, new ActivityResultContracts.StartActivityForResult(), new ImagePickCallback(this));
    }

    /**
     * Used by the edit-image branch; the picked result is delivered to ImagePickCallback for this
     * activity.
     */
    public final ActivityResultLauncher imagePickLauncher;

    @Override
    public void onBackPressed() {
        final long now = System.currentTimeMillis();
        // Two presses within 3000 ms close the screen. For example, a press at t=10000 shows the
        // hint and stores 10000. A press at t=11500 is only 1500 ms later, so it reaches super and
        // finishes.
        if (now - lastBackPressTime > 3000) {
            Toast.makeText(this, R.string.press_back, Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The activity passes itself twice, once as the Context and once as the DrawingListener
        // that receives onDrawingUpdated.
        drawingView = new DrawingViewModel(this, this);
        // The undo and redo branches throw IllegalStateException when the view's actionStack is
        // null, and their message names this call as the way to enable it.
        drawingView.setUndoAndRedoEnable(true);

        var containerSlate = (RelativeLayout) findViewById(R.id.container_slate);
        // Deferred with post, so the runnable runs on a later turn of the main thread's queue
        // rather than inside onCreate itself.
        containerSlate.post(new ViewRunnable(containerSlate, 3, this));

        // The image load runs in the lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageContinuation(this, null));

        var newDrawingButton = (ImageButton) findViewById(R.id.new_drawing_button);
        // Each button gets its own listener instance with a distinct index from 0 to 13.
        // handleButtonClick, below, tells the buttons apart by view id.
        newDrawingButton.setOnClickListener(new MainActivityClickListener(this, 5));

        var undoButton = (ImageButton) findViewById(R.id.undo_button);
        undoButton.setOnClickListener(new MainActivityClickListener(this, 6));
        var redoButton = (ImageButton) findViewById(R.id.redo_button);
        redoButton.setOnClickListener(new MainActivityClickListener(this, 7));

        zoomInButton = (ImageButton) findViewById(R.id.zoom_in_button);
        zoomInButton.setOnClickListener(new MainActivityClickListener(this, 8));

        var zoomResetButton = (ImageButton) findViewById(R.id.zoom_reset_button);
        zoomResetButton.setOnClickListener(new MainActivityClickListener(this, 9));

        var saveDrawingButton = (ImageButton) findViewById(R.id.save_drawing_button);
        saveDrawingButton.setOnClickListener(new MainActivityClickListener(this, 10));

        var shareDrawingButton = (ImageButton) findViewById(R.id.share_drawing_button);
        shareDrawingButton.setOnClickListener(new MainActivityClickListener(this, 11));

        backgroundColorView = findViewById(R.id.background_color_view);
        var brushButton = (ImageButton) findViewById(R.id.brush_button);
        brushButton.setOnClickListener(new MainActivityClickListener(this, 12));

        var backgroundColorButton = (FrameLayout) findViewById(R.id.background_color_button);
        backgroundColorButton.setOnClickListener(new MainActivityClickListener(this, 13));

        var brushColorButton = (ImageButton) findViewById(R.id.brush_color_button);
        brushColorButton.setOnClickListener(new MainActivityClickListener(this, 0));
        var drawingGalleryButton = (ImageButton) findViewById(R.id.drawing_gallery_button);
        drawingGalleryButton.setOnClickListener(new MainActivityClickListener(this, 1));

        var editImageButton = (ImageButton) findViewById(R.id.edit_image_button);
        editImageButton.setOnClickListener(new MainActivityClickListener(this, 2));

        ivHomeButton = (FrameLayout) findViewById(R.id.home_button);
        ivHomeButton.setOnClickListener(new MainActivityClickListener(this, 3));

        randomBrushColorButton = (ImageButton) findViewById(R.id.random_brush_color_button);
        randomBrushColorButton.setOnClickListener(new MainActivityClickListener(this, 4));

        // Falls back to white when no background color has been stored yet. The same value is
        // applied to the drawing itself further down.
        backgroundColorView.setBackgroundColor(PrefsHelper.getPreferences(this).getInt("drawing_background_color", Color.WHITE));

        var brushSettings = drawingView.getBrushSettings();
        // Restoring the brush follows a fixed order: select the stored brush id, fetch that brush,
        // give it the settings' current color, invalidate, then apply the stored size and color.
        brushSettings.brushId = PrefsHelper.getCurrentBrush(this);
        var brush = brushSettings.manager.getBrush(brushSettings.brushId);
        brush.setColor(brushSettings.color);
        brushSettings.invalidateAll();
        // The stored size is an integer scaled by 100. A stored 25 becomes 0.25f here.
        brushSettings.setSize( (float)PrefsHelper.getBrushSize(this) / 100);
        brushSettings.setColor(PrefsHelper.getBrushColor(this));

        drawingView.setDrawingBackground(PrefsHelper.getPreferences(this).getInt("drawing_background_color", Color.WHITE));

        // setRandomBrushColorEnabled also rewrites this preference and, when it is true, shows the
        // random-color toast. So with the flag on, the toast appears at every launch.
        boolean randomColorEnabled = PrefsHelper.getPreferences(this).getBoolean("random_brush_color", false);
        if (randomColorEnabled) {
            randomBrushColorButton.setBackgroundColor(getColor(R.color.color_btn_toolbar_state_pressed));
        }
        setRandomBrushColorEnabled(randomColorEnabled);

        toolBarTop = (LinearLayout) findViewById(R.id.toolbar_top);
        toolBarBottom = (LinearLayout) findViewById(R.id.bottom_toolbar);

        // The stored brush id is used as an index into Common.brushIcons, so it has to stay within
        // that array.
        brushButton.setImageDrawable(
            PrefsHelper.getDrawable(
                getApplicationContext(),
                Common.brushIcons[PrefsHelper.getCurrentBrush(this)]
            )
        );

        final boolean dontShowAgain =
            PrefsHelper.getPreferences(this).getBoolean("rate_dont_show_again", false);

        // Threshold for the launch-count trigger of the rating prompt.
        final int rateLaunchCount = 5;
        // 24*60*60*1000*3 = 259,200,000 ms, which is three days and well within int range.
        final int minTimeBetweenRates = 24 * 60 * 60 * 1000 * 3; // in millis

        // The prompt shows when either trigger holds: at least five counted launches, or three
        // days since the stored timestamp. With the default timestamp of 0, the time test passes
        // on any current clock.
        if (!dontShowAgain) {
            var launchCount = PrefsHelper.getPreferences(this).getInt("rate_launch_count", 0);
            var lastLaunchTimestamp = PrefsHelper.getPreferences(this).getLong("rate_last_launch_timestamp", 0);
            if (launchCount >= rateLaunchCount
                || (System.currentTimeMillis() >= lastLaunchTimestamp + minTimeBetweenRates)
            ) {
                var rate = new AlertDialog.Builder(this);
                rate.setTitle(
                    this.getString(R.string.ic_rate)
                );
                // The builder's parameters are filled in directly. Each of the three buttons gets
                // a RateListener with its own index: 0 for rate now, 1 for later, 2 for no thanks.
                var rateParams = rate.P;
                rateParams.iconId = R.drawable.ic_star;
                rateParams.message = this.getString(R.string.rate_message);
                rateParams.cancelable = true;
                rateParams.positiveButtonText = this.getString(R.string.rate_now);
                rateParams.positiveButtonListener = new RateListener(this, 0);
                rateParams.neutralButtonText = this.getString(R.string.later);
                rateParams.neutralButtonListener = new RateListener(this, 1);
                rateParams.negativeButtonText = this.getString(R.string.no_thanks);
                rateParams.negativeButtonListener = new RateListener(this, 2);
                rate.create().show();
            }
        }

        initializeAds();
    }

    /**
     * Starts SaveDrawingContinuation in the lifecycle scope. It is separate from the save button's
     * SaveDrawingTask.
     */
    public void launchBackgroundTask() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDrawingContinuation(this, null));
    }

    /**
     * Static dispatcher for all toolbar buttons. It compares the tapped view's id with each button
     * id and touches the activity only through its public fields and methods.
     */
    public static void handleButtonClick(MainActivity activity, View v) {
        if (v.getId() == R.id.new_drawing_button) {
            var newDrawingAlert = new AlertDialog.Builder(activity);
            var params = newDrawingAlert.P;
            params.iconId = R.drawable.ic_new_file;
            params.title = params.context.getText(R.string.new_drawing);
            params.message = params.context.getText(R.string.new_drawing_msg);
            // Confirming runs DeleteConfirmListener with index 2; declining runs
            // CancelDialogListener with index 3.
            final var deleteConfirmListener = new DeleteConfirmListener(activity, 2);
            params.positiveButtonText = params.context.getText(R.string.yes);
            params.positiveButtonListener = deleteConfirmListener;
            final var cancelDialogListener = new CancelDialogListener(3);
            params.negativeButtonText = params.context.getText(R.string.no);
            params.negativeButtonListener = cancelDialogListener;
            newDrawingAlert.create().show();
        } else if (v.getId() == R.id.home_button) {
            // Visibility of the top toolbar decides the direction: visible means animate out,
            // anything else means show and animate in.
            var hide= activity.toolBarTop.getVisibility() == View.VISIBLE;
            if (hide) {
                // Over 200 ms, the home button dims to half alpha while each toolbar fades out and
                // slides off its edge by its own height: the top one up, the bottom one down.
                // ToolbarAnimationListener gets the animation's end events.
                var animatorSet = new AnimatorSet();
                animatorSet
                    .play(ObjectAnimator.ofFloat(activity.ivHomeButton, "alpha", 1.0f, 0.5f))
                    .with(ObjectAnimator.ofFloat(activity.toolBarTop, "alpha", 1.0f, 0.0f))
                    .with(ObjectAnimator.ofFloat(activity.toolBarTop, "translationY", 0, -activity.toolBarTop.getHeight()))
                    .with(ObjectAnimator.ofFloat(activity.toolBarBottom, "alpha", 1.0f, 0.0f))
                    .with(ObjectAnimator.ofFloat(activity.toolBarBottom, "translationY", 0, activity.toolBarBottom.getHeight()));
                animatorSet.addListener(
                    new ToolbarAnimationListener(
                        9,
                        activity
                    )
                );
                animatorSet.setDuration(200).start();
            } else {
                // The toolbars are made visible before animating in, because a GONE view takes no
                // space and draws nothing, so the slide would not be seen.
                activity.setToolbarsHidden(false);
                var context = activity.getApplicationContext();
                var settings = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
                var editor = settings.edit();
                // Records the shown state under "hide_show_toolbars" in MyAppPreferences. apply
                // writes asynchronously.
                editor.putBoolean("hide_show_toolbars", false);
                editor.apply();
                var animatorSet = new AnimatorSet();
                // This is the exact reverse of the hide animation: each toolbar starts one height
                // off its edge at alpha 0 and returns to 0 offset at full alpha.
                animatorSet
                    .play(ObjectAnimator.ofFloat(activity.ivHomeButton, "alpha", 0.5f, 1.0f))
                    .with(ObjectAnimator.ofFloat(activity.toolBarTop, "alpha", 0.0f, 1.0f))
                    .with(ObjectAnimator.ofFloat(activity.toolBarTop, "translationY", -activity.toolBarTop.getHeight(), 0))
                    .with(ObjectAnimator.ofFloat(activity.toolBarBottom, "alpha", 0.0f, 1.0f))
                    .with(ObjectAnimator.ofFloat(activity.toolBarBottom, "translationY", activity.toolBarBottom.getHeight(), 0));
                animatorSet
                    .setDuration(200)
                    .start();
            }
        } else if (v.getId() == R.id.save_drawing_button) {
            // Saving and sharing each run as a coroutine in the activity's lifecycle scope, not on
            // the click itself.
            BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(activity),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SaveDrawingTask(activity, null)
            );
        } else if (v.getId() == R.id.share_drawing_button) {
            BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(activity),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ShareDrawingTask(activity, null)
            );
        } else if (v.getId() == R.id.background_color_button) {
            // The picker opens on the stored background color. Its dialogId 400 is the value
            // onColorPicked matches to treat the result as the background.
            var colorsPicker = new ColorPickerBuilder();
            var settings = activity.getApplicationContext()
                .getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
            var backgroundColor = settings.getInt("drawing_background_color", Color.WHITE);
            colorsPicker.color = backgroundColor;
            colorsPicker.dialogTitle = R.string.background_color;
            colorsPicker.dialogType = 0;
            colorsPicker.dialogId = 400;
            colorsPicker.showAlphaSlider = true;
            colorsPicker.create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
        } else if (v.getId() == R.id.brush_button) {
            // Both brush dialogs get the shared drawingView, so the changes they make apply to the
            // live canvas.
            var brushDialog = new BrushDialogFragment(activity, activity.drawingView);
            brushDialog.show(activity.getSupportFragmentManager(), "fragment_brush_view");
        } else if (v.getId() == R.id.brush_color_button) {
            var colorPicker = new BrushColorDialog(activity.drawingView, new ActivityHolder(activity));
            colorPicker.show(activity.getSupportFragmentManager(), "fragment_color_picker");
        } else if (v.getId() == R.id.zoom_in_button) {
            // Toggles zoom mode. Turning it off always succeeds; turning it on also needs no
            // stroke in progress.
            if (activity.drawingView.zoomEnabled) {
                activity.zoomInButton.setBackgroundColor(Color.TRANSPARENT);
                activity.drawingView.zoomEnabled = false;
            } else {
                activity.zoomInButton.setBackgroundColor(activity.getColor(R.color.color_btn_toolbar_state_pressed));
                // Zoom mode can't be turned on while a stroke is in progress
                if (!activity.drawingView.gesture.active) {
                    activity.drawingView.zoomEnabled = true;
                }
            }
        } else if (v.getId() == R.id.random_brush_color_button) {
            // Passes the inverse of the view's current flag, so each tap flips random brush color.
            // The helper persists the new value and updates the button.
            activity.setRandomBrushColorEnabled(!activity.drawingView.randomBrushColor);
        } else if (v.getId() == R.id.zoom_reset_button) {
            var drawingView = activity.drawingView;
            // calculateScale gives the scale for the bitmap's size. The offsets then center the
            // scaled bitmap in the view. For example, a 1080x1920 view, a 1080x1080 bitmap and
            // scale 1 give offsetX 0 and offsetY (1920-1080)/2 = 420.
            var scale = drawingView.calculateScale(
                drawingView.drawingBitmap.getWidth(),
                drawingView.drawingBitmap.getHeight()
            );
            final float offsetX = (drawingView.getWidth() - (drawingView.drawingBitmap.getWidth() * scale)) / 2;
            final float offsetY = (drawingView.getHeight() - (drawingView.drawingBitmap.getHeight() * scale)) / 2;

            // ObjectAnimator drives these property names through the view's setters
            // setScaleFactor, setDrawingTranslationX and setDrawingTranslationY. Each one starts
            // from the view's current field value.
            var scaleAnimation = ObjectAnimator.ofFloat(
                drawingView,
                "scaleFactor",
                drawingView.scaleFactor,
                scale
            );

            var translationXAnimation = ObjectAnimator.ofFloat(
                drawingView,
                "drawingTranslationX",
                drawingView.translationX,
                offsetX
            );

            var translationYAnimation = ObjectAnimator.ofFloat(
                drawingView,
                "drawingTranslationY",
                drawingView.translationY,
                offsetY
            );

            var animatorSetZoomReset = new AnimatorSet();
            // All three run at once, so scale and position arrive together. No duration is set, so
            // the animator default applies.
            animatorSetZoomReset.playTogether(scaleAnimation, translationXAnimation, translationYAnimation);
            animatorSetZoomReset.start();
        } else if (v.getId() == R.id.edit_image_button) {
            // Requests any openable image from a content provider. The resolveActivity check
            // launches only when some app can handle it, which avoids ActivityNotFoundException.
            var intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.imagePickLauncher.launch(intent);
            }
        } else if (v.getId() == R.id.drawing_gallery_button) {
            activity.startActivity(
                new Intent(
                    activity,
                    ImageGalleryActivity.class
                )
            );
        } else if (v.getId() == R.id.undo_button) {
            var actionStack = activity.drawingView.actionStack;
            if (actionStack == null) {
                throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
            }
            // Undo does nothing while the stack is empty or a gesture is active. A stroke in
            // progress is not interrupted.
            var isEmpty = actionStack.undoStack.size() == DEFAULT_INT;
            if (!(isEmpty || activity.drawingView.gesture.active)) {
                try {
                    // Pops the saved region. Before restoring, it copies the pixels currently
                    // inside the same bounds onto the redo stack, so a redo can put them back.
                    // Restoring first would make redo capture the restored pixels.
                    var action = actionStack.pop(actionStack.undoStack);
                    var bounds = action.bounds;
                    int width = bounds.right - bounds.left;
                    int height = bounds.bottom - bounds.top;
                    // createBitmap throws when the bounds fall outside the drawing bitmap or have
                    // zero width or height. Any such exception in this block is caught and
                    // dropped.
                    Bitmap subset = Bitmap.createBitmap(activity.drawingView.drawingBitmap, bounds.left, bounds.top, width, height);
                    var redoAction = new ActionItem(subset, bounds);
                    Log.d("ActionStack", "Add getAction to redo stack: " + redoAction);
                    actionStack.push(actionStack.redoStack, redoAction);
                    activity.drawingView.restoreAction(action);
                } catch (final Exception ignored) { }
            }
            // The stack is read again after the undo, so the empty message also appears on the tap
            // that removes the last entry. For example, a stack of one shows the toast right after
            // that undo.
            actionStack = activity.drawingView.actionStack;
            if (actionStack == null) {
                throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
            }
            isEmpty = actionStack.undoStack.size() == DEFAULT_INT;
            if (isEmpty) {
                Toast.makeText(activity, R.string.no_more_undo, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.redo_button) {
            var redoActionStack = activity.drawingView.actionStack;
            if (redoActionStack == null) {
                throw new IllegalStateException("Redo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
            }
            // Redo mirrors undo with the stacks swapped: pop from redo, snapshot the current
            // pixels into undo, then restore.
            var isEmpty = redoActionStack.redoStack.size() == DEFAULT_INT;
            if (!(isEmpty || activity.drawingView.gesture.active)) {
                try {
                    var action = redoActionStack.pop(redoActionStack.redoStack);
                    var bounds = action.bounds;
                    int width = bounds.right - bounds.left;
                    int height = bounds.bottom - bounds.top;
                    Bitmap subset = Bitmap.createBitmap(activity.drawingView.drawingBitmap, bounds.left, bounds.top, width, height);
                    var undoAction = new ActionItem(subset, bounds);
                    Log.d("ActionStack", "Add getAction to undo stack: " + undoAction);
                    redoActionStack.push(redoActionStack.undoStack, undoAction);
                    activity.drawingView.restoreAction(action);
                } catch (final Exception ignored) { }
            }
            redoActionStack = activity.drawingView.actionStack;
            if (redoActionStack == null) {
                throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
            }
            // As with undo, emptiness is checked after the step, so the tap that uses up the last
            // redo also shows the message.
            isEmpty = redoActionStack.redoStack.size() == DEFAULT_INT;
            if (isEmpty) {
                Toast.makeText(activity, R.string.no_more_redo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Required by DrawingListener; drawing updates need no action here.
     */
    @Override
    public final void onDrawingUpdated() {}

    @Override
    public final void onColorPicked(int dialogId, int color) {
        // Only the background picker uses id 400. A result with any other id is ignored here.
        if (dialogId == 400) {
            // The chosen color goes to the canvas and the swatch, and is persisted so onCreate
            // restores it at the next launch.
            drawingView.setDrawingBackground(color);
            backgroundColorView.setBackgroundColor(color);
            var context = getApplicationContext();
            var settings = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
            var editor = settings.edit();
            editor.putInt("drawing_background_color", color);
            editor.apply();
        }
    }

    public void setToolbarsHidden(boolean hide) {
        // GONE rather than INVISIBLE, so hidden toolbars give their space to the drawing area.
        toolBarTop.setVisibility(hide ? View.GONE : View.VISIBLE);
        toolBarBottom.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns whether a PNG was written. Below Android Q, when write permission is missing, it
     * asks for it and returns false; the grant later triggers this method again through
     * onRequestPermissionsResult.
     */
    public boolean saveDrawingToStorage() {
        boolean result = true;
        boolean hasWritePermission = true;
        // Only pre-Q releases need WRITE_EXTERNAL_STORAGE. From Q on, the MediaStore insert below
        // writes into the app's own media entry without it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int haveWritePermission = PermissionHelper.checkPermission(
                getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
            if (haveWritePermission != PackageManager.PERMISSION_GRANTED) {
                // This request code must match the case in onRequestPermissionsResult for the
                // retry after a grant.
                int requestCode = 123;
                PermissionHelper.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode
                );
                hasWritePermission = false;
            }
        }
        if (hasWritePermission) {
            var context = getApplicationContext();
            var bitmap = drawingView.exportDrawing();
            var currentDate = new Date();
            // The file name is "NG", then an eight-digit date, a dash, a six-digit time and
            // ".png". A save at 14:05:09 ends in "-140509.png". Two saves within one second get
            // the same name.
            var formattedDateTime = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(currentDate);
            var fileName = "NG" + formattedDateTime + ".png";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                var resolver = context.getContentResolver();
                var contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // Places the entry under Pictures/Markers in shared storage, the same folder the
                // pre-Q branch creates on disk.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Markers");

                // insert can return null, and openOutputStream can return null or throw. Each of
                // these makes the result false; try-with-resources closes the stream.
                var imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri != null) {
                    try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                        if (fos != null) {
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            result = true;
                        } else {
                            result = false;
                        }
                    } catch (final Exception exc) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                var imagesDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(),
                    "Markers"
                );
                // The Markers folder under the public Pictures directory is created on first use.
                if (!imagesDir.exists())
                    imagesDir.mkdir();
                var imageFile = new File(imagesDir, fileName);
                try (var fOut = new FileOutputStream(imageFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    result = true;
                } catch (final Exception exc) {
                    result = false;
                }
                // Registers the file path with the media scanner so gallery apps can list the new
                // image. No completion callback is passed.
                MediaScannerConnection.scanFile(
                    context,
                    new String[]{imageFile.getPath()},
                    new String[]{"image/png"},
                    null
                );
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode,
        String permissions[],
        int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {
                // Retries the save only when the results array is non-empty and the first entry is
                // granted. An empty array, which a cancelled request produces, ends the call
                // without saving.
                if (!(grantResults.length == DEFAULT_INT)) {
                    if (grantResults[DEFAULT_INT] == PackageManager.PERMISSION_GRANTED) {
                        // The boolean from the retried save is discarded here.
                        saveDrawingToStorage();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Updates the view's flag, persists it to MyAppPreferences, and restyles the toggle button.
     * Enabling also shows a toast, so it appears at startup too, because onCreate calls this with
     * the stored value.
     */
    public void setRandomBrushColorEnabled(boolean enable) {
        drawingView.setRandomBrushColor(enable);
        var settings = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        var editor = settings.edit();
        editor.putBoolean("random_brush_color", enable);
        editor.apply();
        if (enable) {
            Toast.makeText(this, getResources().getString(R.string.random_color), Toast.LENGTH_SHORT).show();
            randomBrushColorButton.setBackgroundColor(getColor(R.color.color_btn_toolbar_state_pressed));
        } else {
            randomBrushColorButton.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
