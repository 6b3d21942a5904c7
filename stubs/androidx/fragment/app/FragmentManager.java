// Stand-in for AndroidX FragmentManager: holds the activity that shown dialog fragments attach to.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
