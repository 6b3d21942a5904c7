// Stand-in for the ads SDK request configuration: child/under-age tags, content rating, test device ids.
package adsconfig;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestConfig {
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String maxAdContentRating;
    public final List testDeviceIds;
    public final PrivacyState privacyState;

    public AdRequestConfig(int childDirectedTag, int underAgeTag, String maxAdContentRating, List testDeviceIds, PrivacyState privacyState) {
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.privacyState = privacyState;
    }

    public AdRequestConfig() {
        this(-1, -1, null, new ArrayList(), PrivacyState.DEFAULT);
    }
}
