// Stand-in for the consent SDK's consent information: stored status and the requester that updates it.
package consent;

import android.content.Context;

import executors.ConsentRequester;

public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean infoRequested;
    public final ConsentStorage storage;
    public final ConsentRequester requester;

    public ConsentInfo(Context context) {
        storage = new ConsentStorage(context);
        requester = new ConsentRequester(storage);
    }

    public boolean isStatusAvailable() {
        return storage.preferences.contains("privacy_options_requirement_status");
    }
}
