// Stand-in for the consent SDK task that runs a consent information request.
package tasks;

import android.app.Activity;

import app.ui.ConsentCallbackForwarder;
import callbacks.ConsentSuccessCallback;
import consentparams.ConsentRequestParams;
import executors.ConsentRequester;

public final class RequestRunnable implements Runnable {
    private final ConsentRequester requester;
    private final Activity activity;
    private final ConsentRequestParams params;
    private final ConsentSuccessCallback onSuccess;
    private final ConsentCallbackForwarder onFailure;

    public RequestRunnable(ConsentRequester requester, Activity activity, ConsentRequestParams params,
                           ConsentSuccessCallback onSuccess, ConsentCallbackForwarder onFailure, int kind) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        requester.request(activity, params, onSuccess, onFailure);
    }
}
