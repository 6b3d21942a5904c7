// Stand-in for the ads SDK parcel that carries a request configuration to its service.
package adsinit;

import adsconfig.AdRequestConfig;

public final class RequestConfigParcel {
    public final AdRequestConfig config;

    public RequestConfigParcel(AdRequestConfig config) {
        this.config = config;
    }
}
