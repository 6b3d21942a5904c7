/*
 * Coroutine body that picks the image the main drawing view starts with. It tries the ImageUri
 * string extra first, and otherwise an image shared through ACTION_SEND; each is loaded through
 * Glide and read back through an ImageFuture, and failures turn into null. When nothing usable was
 * loaded, it falls back to cache/images/tmp.png, the file SaveDrawingContinuation writes. Only a
 * bitmap with non-zero width and height reaches setImage.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import com.welberel.markers.MainActivity;

import compat.DirectExecutor;

import consent.SharedHelpers;

import drawing.DrawingViewModel;

import futures.ImageFuture;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LoadImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public LoadImageContinuation(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadImageContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the same activity and runs its body with Unit as the
        // resume value.
        return ((LoadImageContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap bitmap;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);

        // decodeFile returns null when the file is missing or cannot be decoded, so this start
        // value may already be null.
        bitmap = BitmapFactory.decodeFile("path/to/image-no-image.jpg");
        String stringExtra = this.activity.getIntent().getStringExtra("ImageUri");
        DirectExecutor directExecutor = SharedHelpers.directExecutor;
        // A non-null but empty ImageUri enters this branch yet loads nothing, and the shared-image
        // branch is then skipped, so the start value stays.
        if (stringExtra != null) {
            if (stringExtra.length() > 0) {
                Context applicationContext = this.activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                try {
                    if (stringExtra.length() > 0) {
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(applicationContext).c().v(stringExtra);
                        ImageFuture future = new ImageFuture();
                        request.u(future, future, request, directExecutor);
                        // The bitmap is read from the future with get(). Any exception from the
                        // request or from get() is caught below and leaves bitmap null.
                        bitmap = (Bitmap) future.get();
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    bitmap = null;
                }
            }
        } else if (Intrinsics.areEqual(Intent.ACTION_SEND, this.activity.getIntent().getAction())) {
            String type = this.activity.getIntent().getType();

            // Only a MIME type starting with image/, such as image/png, is loaded; any other type
            // keeps the start value.
            if (type != null && type.startsWith("image/")) {
                Context applicationContext = this.activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");

                Uri uri;
                Intent intent = this.activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                // Android 13 (API 33) and later use the typed lookup. Older releases read
                // EXTRA_STREAM and drop values that are not a Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
                } else {
                    Parcelable parcelableExtra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (!(parcelableExtra instanceof Uri)) {
                        parcelableExtra = null;
                    }
                    uri = (Uri) parcelableExtra;
                }

                // A missing stream extra, or one that is not a Uri, gives null here.
                if (uri != null) {
                    String uriString = uri.toString();
                    try {
                        if (uriString.length() > 0) {
                            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(applicationContext).c().v(uriString);
                            ImageFuture future = new ImageFuture();
                            request.u(future, future, request, directExecutor);
                            bitmap = (Bitmap) future.get();
                        } else {
                            bitmap = null;
                        }
                    } catch (Exception e) {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
            }
        }

        // Falls back to the drawing cached on disk when no usable image was loaded.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            // This path matches the one SaveDrawingContinuation writes, so the last saved drawing
            // is restored.
            File file = new File(this.activity.getApplicationContext().getCacheDir(), "images");
            File cachedDrawing = new File(file, "tmp.png");
            if (cachedDrawing.exists()) {
                bitmap = BitmapFactory.decodeFile(cachedDrawing.getAbsolutePath());
            } else {
                bitmap = null;
            }
        }

        // The size check is repeated because the cached file may also decode to null.
        if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            DrawingViewModel drawingViewModel = this.activity.drawingView;
            if (drawingViewModel == null) {
                // An unset drawingView throws here instead of being skipped.
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            drawingViewModel.setImage(bitmap);
        }

        return Unit.INSTANCE;
    }
}
