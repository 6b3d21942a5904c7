// Stand-in for Glide's RequestManager: starts image requests for one context.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

public class RequestManager {
    public final Context j;
    public final ContentResolver k;

    public RequestManager(Context context) {
        j = context;
        k = context.getContentResolver();
    }

    // A request that delivers a Bitmap.
    public RequestBuilder c() {
        return new RequestBuilder(j, this, Bitmap.class, k);
    }
}
