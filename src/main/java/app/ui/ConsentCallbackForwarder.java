/*
 * Passed as the onFailure callback in ConsentManager.gatherConsent. It hands the form error to the
 * ConsentCallbackHandler given at construction, which then decides whether ads can load.
 */
package app.ui;

import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;


// Implement the callback to be invoked once consent gathering is complete.
public final class ConsentCallbackForwarder {
    public final ConsentCallbackHandler completeListener;

    public ConsentCallbackForwarder(ConsentCallbackHandler listener) {
        completeListener = listener;
    }

    public final void onConsentGatheringComplete(FormError requestConsentError) {
        Intrinsics.checkNotNullParameter(completeListener, "$onConsentGatheringCompleteListener");

        completeListener.onConsentInfoUpdated(requestConsentError);
    }
}
