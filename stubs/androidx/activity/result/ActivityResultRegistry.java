// Stand-in for AndroidX ActivityResultRegistry: launchers by request code, results dispatched by the activity.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultRegistry {
    private static final int FIRST_REQUEST_CODE = 0x100;
    final Activity activity;
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, Object owner, ActivityResultContract contract, ActivityResultCallback callback) {
        // Codes here count up from 0x100 and are new on each call, even for a repeated key;
        // AndroidX draws random codes and keeps one per key.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, FIRST_REQUEST_CODE + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= launchers.size()) return false;
        ActivityResultLauncher launcher = launchers.get(index);
        launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
