// Stand-in for the consent SDK's update-success step: no consent form is required, so gathering completes.
package callbacks;

import app.ui.BaseActivity;
import app.ui.ConsentCallbackForwarder;
import app.ui.ConsentCallbackHandler;

public final class ConsentSuccessCallback {
    private final ConsentCallbackHandler handler;

    public ConsentSuccessCallback(BaseActivity activity, ConsentCallbackHandler handler) {
        this.handler = handler;
    }

    public void onConsentInfoUpdateSuccess() {
        new ConsentCallbackForwarder(handler).onConsentGatheringComplete(null);
    }
}
