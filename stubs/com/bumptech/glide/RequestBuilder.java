// Stand-in for Glide's RequestBuilder: decodes a file or URI with BitmapFactory, transforms it for the target's size and delivers it.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

import request.BaseOptions;

public class RequestBuilder extends BaseOptions {
    public final Class L;
    private final Context context;
    private final ContentResolver resolver;
    private Object model;

    public RequestBuilder(Context j, RequestManager manager, Class resourceClass, ContentResolver k) {
        context = j;
        L = resourceClass;
        resolver = k;
    }

    public RequestBuilder load(File file) {
        model = file;
        return this;
    }

    // A file path, or a file:, content: or android.resource: URI.
    public RequestBuilder v(String uri) {
        model = uri;
        return this;
    }

    @Override
    public RequestBuilder clone() {
        try {
            return (RequestBuilder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Loads into the target once its size is known; the result, or the failure to the listener, goes through the executor.
    public void u(Object target, Object listener, BaseOptions options, Executor executor) {
        Target to = (Target) target;
        to.getSize((width, height) -> {
            try {
                Bitmap bitmap = decode(options, width, height);
                Object resource = Bitmap.class.equals(L) ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
                executor.execute(() -> to.onResourceReady(resource));
            } catch (Exception e) {
                if (listener != null) {
                    executor.execute(() -> ((Listener) listener).onLoadFailed(e));
                }
            }
        });
    }

    private Bitmap decode(BaseOptions options, int width, int height) throws IOException {
        // Without a transform, the image is decoded at full size, while Glide downsamples to the
        // target size even then.
        boolean sized = options.transform != null && width > 0 && height > 0;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (sized) {
            decodeOptions.inJustDecodeBounds = true;
            read(decodeOptions);
            decodeOptions.inSampleSize = options.downsample.sampleSize(decodeOptions.outWidth, decodeOptions.outHeight, width, height);
            decodeOptions.inJustDecodeBounds = false;
        }
        Bitmap bitmap = read(decodeOptions);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        return sized ? options.transform.apply(bitmap, width, height) : bitmap;
    }

    private Bitmap read(BitmapFactory.Options options) throws IOException {
        String path = model.toString();
        Uri uri = Uri.parse(path);
        try (InputStream in = model instanceof String && uri.getScheme() != null ? resolver.openInputStream(uri) : new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    // What a request loads into: it reports the size to load at (0, 0 for the original size) and takes the result.
    public interface Target {
        void getSize(BiConsumer<Integer, Integer> ready);

        void onResourceReady(Object resource);
    }

    public interface Listener {
        void onLoadFailed(Exception e);
    }
}
