/*
 * Coroutine body that writes the main drawing bitmap to cache/images/tmp.png so
 * LoadImageContinuation can restore it later. It creates the images folder when needed, overwrites
 * any earlier file, and swallows every exception, so a failed save is silent.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.welberel.markers.MainActivity;

import drawing.DrawingViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveDrawingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SaveDrawingContinuation(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveDrawingContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveDrawingContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");

        DrawingViewModel drawingViewModel = this.activity.drawingView;
        if (drawingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingView");
            throw null;
        }

        Bitmap bitmap = drawingViewModel.drawingBitmap;
        Intrinsics.checkNotNullExpressionValue(bitmap, "drawingView.exportDrawingWithoutBackground()");
        try {
            File file = new File(applicationContext.getCacheDir(), "images");
            if (!file.exists()) {
                // The result of mkdirs is not checked; a folder that is still missing shows up as
                // an exception when the stream opens, which the outer catch absorbs.
                file.mkdirs();
            }
            // Opening the stream truncates any earlier tmp.png, and try-with-resources closes it
            // even when compress throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(new File(file, "tmp.png"))) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (Exception unused) {
        }

        return Unit.INSTANCE;
    }
}
