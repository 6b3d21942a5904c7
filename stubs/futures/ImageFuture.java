// Stand-in for Glide's RequestFutureTarget: a future of the image at its original size; get() throws when the load failed.
package futures;

import com.bumptech.glide.RequestBuilder;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public final class ImageFuture extends CompletableFuture<Object> implements RequestBuilder.Target, RequestBuilder.Listener {
    @Override
    public void getSize(BiConsumer<Integer, Integer> ready) {
        ready.accept(0, 0);
    }

    @Override
    public void onResourceReady(Object resource) {
        complete(resource);
    }

    @Override
    public void onLoadFailed(Exception e) {
        completeExceptionally(e);
    }
}
