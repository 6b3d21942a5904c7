// Stand-in for AndroidX IntentCompat: reads the shared stream Uri of a SEND intent.
package androidx.activity;

import android.content.Intent;
import android.net.Uri;

public final class o_2 {
    private o_2() {
    }

    public static Object f(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
