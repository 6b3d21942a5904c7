// Stand-in for AndroidX ActivityResultLauncher: starts the activity for a result through its registry.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultLauncher {
    final ActivityResultRegistry registry;
    final int requestCode;
    final ActivityResultContract contract;
    final ActivityResultCallback callback;

    ActivityResultLauncher(ActivityResultRegistry registry, int requestCode, ActivityResultContract contract, ActivityResultCallback callback) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Intent input) {
        registry.activity.startActivityForResult(contract.createIntent(registry.activity, input), requestCode);
    }
}
