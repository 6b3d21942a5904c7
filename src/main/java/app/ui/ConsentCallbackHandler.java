/*
 * Runs when consent gathering ends. It logs any form error, loads the host's banner if consent now
 * allows ads, and rebuilds the options menu when the stored privacy options status is REQUIRED.
 */
package app.ui;

import android.util.Log;

import com.google.android.ump.FormError;
import com.welberel.markers.R;

import consent.ConsentInfo;

import consentparams.PrivacyOptionsStatus;

import kotlin.jvm.internal.Intrinsics;


public final class ConsentCallbackHandler {
    public final ConsentManager consentManager;
    public final BaseActivity host;

    public final int bannerAdViewId = R.id.bannerAdView;

    public ConsentCallbackHandler(ConsentManager consentManager, BaseActivity host) {
        this.consentManager = consentManager;
        this.host = host;
    }

    public final void onConsentInfoUpdated(FormError consentError) {
        Intrinsics.checkNotNullParameter(consentManager, "$googleMobileAdsConsentManager");
        Intrinsics.checkNotNullParameter(host, "this$0");

        // Errors are only logged; the checks below run whether or not one was passed.
        if (consentError != null) {
            Log.d("TAG", consentError.getErrorCode() + ": " + consentError.getMessage());
        }

        if (consentManager.getCanRequestAds()) {
            host.loadBannerAd(bannerAdViewId);
        }

        ConsentInfo consentInformation = consentManager.consentInformation;
        // Without available status the result is UNKNOWN. Otherwise the stored string, which
        // defaults to UNKNOWN, must name a PrivacyOptionsStatus constant, or valueOf throws
        // IllegalArgumentException.
        PrivacyOptionsStatus privacyStatus = !consentInformation.isStatusAvailable()
                ? PrivacyOptionsStatus.UNKNOWN
                : PrivacyOptionsStatus.valueOf(consentInformation.storage.preferences.getString("privacy_options_requirement_status", "UNKNOWN"));
        if (privacyStatus == PrivacyOptionsStatus.REQUIRED) {
            host.invalidateOptionsMenu();
        }
    }
}
