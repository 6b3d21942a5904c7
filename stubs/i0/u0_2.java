// Stand-in for AndroidX ViewCompat: its per-view property map.
package i0;

import android.view.View;

import java.util.WeakHashMap;

public final class u0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
