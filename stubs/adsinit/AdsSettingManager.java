// Stand-in for the ads SDK's process-wide settings manager: request configuration and initialization state.
package adsinit;

import android.content.Context;
import android.os.RemoteException;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();
    public final Object initLock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsService service;
    public adsconfig.AdRequestConfig requestConfig = new adsconfig.AdRequestConfig();

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void bindService(Context context) throws RemoteException {
        if (service == null) service = new AdsService();
    }

    public void initializeOnCallingThread(Context context) {
        service.initialize();
    }
}
