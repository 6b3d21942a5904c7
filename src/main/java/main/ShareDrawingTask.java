/*
 * Shares the current drawing in one coroutine step. The exported bitmap is written as a PNG into
 * the app's cache, wrapped in a FileProvider content Uri and sent with ACTION_SEND through a
 * chooser. invoke builds a fresh instance through create and runs it directly. A failure while
 * writing ends the step without opening the chooser.
 */
package main;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import com.welberel.markers.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Coroutine step that writes the exported drawing to cache/images/share.png and offers it through
 * the share chooser as a content Uri that the receiving app may read.
 */
public final class ShareDrawingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShareDrawingTask(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShareDrawingTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShareDrawingTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File dir = new File(activity.getCacheDir(), "images");
        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream below
        // fails and the step returns.
        dir.mkdirs();
        // The same name is reused, so each share overwrites the previous file.
        File file = new File(dir, "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            activity.drawingView.exportDrawing().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any exception here, including one from exporting, ends the step with nothing shared.
            return Unit.INSTANCE;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Without this flag the receiving app could not open the content Uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, null));
        return Unit.INSTANCE;
    }
}
