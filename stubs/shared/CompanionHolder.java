// Stand-in for the Kotlin companion object holding the consent manager singleton.
package shared;

import android.content.Context;

import app.ui.ConsentManager;

public final class CompanionHolder {
    public CompanionHolder(int kind, int unused) {
    }

    public ConsentManager getInstance(Context context) {
        ConsentManager manager = ConsentManager.instance;
        if (manager == null) {
            synchronized (this) {
                manager = ConsentManager.instance;
                if (manager == null) ConsentManager.instance = manager = new ConsentManager(context);
            }
        }
        return manager;
    }
}
