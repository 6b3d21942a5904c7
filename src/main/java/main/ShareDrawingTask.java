package main;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import com.welberel.markers.MainActivity;

import consent.SharedHelpers;

import continuations.ContinuationHandle;

import coroutine.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;

import scopes.TaskScope;

/**
 * Coroutine step that writes the exported drawing to cache/images/share.png and offers it through
 * the share chooser as a content Uri that the receiving app may read.
 */
public final class ShareDrawingTask extends SuspendTask implements Function2 {
    public final MainActivity activity;

    public ShareDrawingTask(MainActivity activity, ContinuationHandle completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new ShareDrawingTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareDrawingTask) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SharedHelpers.throwOnFailure(obj);
        File dir = new File(activity.getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            activity.drawingView.exportDrawing().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, null));
        return Unit.INSTANCE;
    }
}
