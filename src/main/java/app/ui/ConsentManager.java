/*
 * Wraps the consent information store. gatherConsent marks information as requested and queues a
 * consent request on the requester's background executor, and getCanRequestAds reads the stored
 * consent status to decide whether ads may load. Both use consentInformation.lock for the
 * infoRequested flag, and while that flag is false getCanRequestAds returns false.
 */
package app.ui;

import android.content.Context;

import callbacks.ConsentSuccessCallback;

import consent.ConsentFactory;
import consent.ConsentInfo;

import consentdebug.DebugSettingsBuilder;

import consentparams.ConsentRequestParams;

import debugsettings.DebugSettings;

import executors.ConsentRequester;

import kotlin.jvm.internal.Intrinsics;

import shared.CompanionHolder;

import tasks.RequestRunnable;

import java.util.List;
import java.util.concurrent.Executor;

/** Manages the requesting of consent information for ads being loaded with the Google Mobile Ads Android SDK. */
public final class ConsentManager {
    public final ConsentInfo consentInformation;

    public ConsentManager(Context context) {
        ConsentInfo consentInformation = (ConsentInfo) ConsentFactory.from(context).infoProvider.get();
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
    }

    public final void gatherConsent(BaseActivity activity, ConsentCallbackHandler onConsentGatheringCompleteListener) {
        DebugSettingsBuilder paramsBuilder = new DebugSettingsBuilder(activity);
        // The debug geography value and the fixed test device id travel with every request built
        // here.
        paramsBuilder.debugGeography = 1;
        ((List) paramsBuilder.testDeviceIds).add("99F33EF8755D81140C0A3B09DC98C83C");
        DebugSettings consentFormParams = paramsBuilder.build();

        ConsentRequestParams requestConfig = new ConsentRequestParams();
        requestConfig.debugSettings = consentFormParams;
        // The debug settings go into a first params object, and the request receives the second
        // object built from it.
        ConsentRequestParams builder = new ConsentRequestParams(requestConfig);

        ConsentInfo consentInformation = this.consentInformation;

        ConsentSuccessCallback onSuccess = new ConsentSuccessCallback(activity, onConsentGatheringCompleteListener);
        ConsentCallbackForwarder onFailure = new ConsentCallbackForwarder(onConsentGatheringCompleteListener);

        // The flag is set under the lock before the request is queued, so getCanRequestAds starts
        // reading the stored status at once.
        synchronized (consentInformation.lock) {
            consentInformation.infoRequested = true;
        }

        ConsentRequester requester = consentInformation.requester;
        Executor executor = (Executor) requester.backgroundExecutor;
        // Both callbacks are built around the same handler, so success and failure end in the same
        // place.
        executor.execute(new RequestRunnable(requester, activity, builder, onSuccess, onFailure, 3));
    }

    public final boolean getCanRequestAds() {
        ConsentInfo consentInformation = this.consentInformation;

        boolean infoRequested;
        synchronized (consentInformation.lock) {
            infoRequested = consentInformation.infoRequested;
        }

        int consentStatus = infoRequested ? consentInformation.storage.preferences.getInt("consent_status", 0) : 0;

        // Only stored statuses 1 and 3 allow ads; 0, 2 or a missing key (read as 0) do not.
        return consentStatus == 1 || consentStatus == 3;
    }

    /**
     * volatile makes a newly written instance visible to every thread that reads it.
     */
    public static volatile ConsentManager instance;

    // Holds the singleton accessor
    public static final CompanionHolder Companion = new CompanionHolder(14, 0);
}
