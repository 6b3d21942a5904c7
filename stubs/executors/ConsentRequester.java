// Stand-in for the consent SDK requester, without network: consent is not required; callbacks run on the main thread.
package executors;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ui.ConsentCallbackForwarder;
import com.google.android.ump.FormError;
import callbacks.ConsentSuccessCallback;
import consent.ConsentStorage;
import consentparams.ConsentRequestParams;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentRequester {
    private static final int NOT_REQUIRED = 1;
    private static final int INTERNAL_ERROR = 1;
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "consent");
        thread.setDaemon(true);
        return thread;
    });
    private final ConsentStorage storage;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ConsentRequester(ConsentStorage storage) {
        this.storage = storage;
    }

    /**
     * Ignores the activity and the params, including any debug settings. The UMP SDK sends a
     * network request built from them; this stub always stores consent as not required and reports
     * success unless the write fails.
     */
    public void request(Activity activity, ConsentRequestParams params, ConsentSuccessCallback onSuccess, ConsentCallbackForwarder onFailure) {
        boolean stored = storage.preferences.edit().putInt("consent_status", NOT_REQUIRED)
                .putString("privacy_options_requirement_status", "NOT_REQUIRED").commit();
        mainHandler.post(stored ? onSuccess::onConsentInfoUpdateSuccess
                : () -> onFailure.onConsentGatheringComplete(new FormError(INTERNAL_ERROR, "Could not store the consent status.")));
    }
}
