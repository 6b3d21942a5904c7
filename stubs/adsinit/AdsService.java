// Stand-in for the ads SDK settings service, local and without network: keeps what it is given, reports init.
package adsinit;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.jl;

public final class AdsService {
    public InitListener initListener;
    public jl adapterCreator;
    public RequestConfigParcel requestConfig;

    public void setInitListener(InitListener listener) throws RemoteException {
        initListener = listener;
    }

    public void setAdapterCreator(jl creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void setRequestConfig(RequestConfigParcel parcel) throws RemoteException {
        requestConfig = parcel;
    }

    public void initialize() {
        if (initListener != null) initListener.onInitialized();
    }
}
