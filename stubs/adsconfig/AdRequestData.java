// Stand-in for the ads SDK ad request, built from its builder.
package adsconfig;

import compat.AdRequestBuilder;

public final class AdRequestData {
    public final AdRequestBuilder builder;

    public AdRequestData(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
