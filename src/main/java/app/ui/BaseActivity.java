/*
 * Sets ad request configuration, gathers user consent and loads a banner ad for activities that
 * extend it. initializeAds validates the stored request configuration, swaps the result into
 * AdsSettingManager under its manager lock, then starts consent gathering. loadBannerAd is reached
 * from there and from ConsentCallbackHandler once consent completes, and the initStarted flag lets
 * only the first call on an activity go ahead. AdsSettingManager is obtained through getInstance,
 * and its initLock and managerLock guard the flags and configuration it holds.
 */
package app.ui;

import android.content.Context;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.sf;
import com.google.android.gms.internal.ads.te;
import com.welberel.markers.R;

import compat.AdRequestBuilder;

import adsconfig.AdRequestConfig;
import adsconfig.AdRequestData;
import adsconfig.PrivacyState;

import adsinit.AdsService;
import adsinit.AdsSettingManager;
import adsinit.FlagStore;
import adsinit.InitListener;
import adsinit.InitRunnable;
import adsinit.RequestConfigParcel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import adslog.AdsLogger;

public abstract class BaseActivity extends AppCompatActivity {

    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    public final void loadBannerAd(int bannerAdViewId) {
        // getAndSet checks and sets in one atomic step. When initializeAds and the consent
        // callback both call in, the first sees false and continues, and the second sees true and
        // returns, so only one banner load starts.
        if (initStarted.getAndSet(true)) {
            return;
        }

        // Initializes the ads SDK once, unless it is already initializing or initialized.
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // Breaking out of this labelled block skips SDK start-up but still falls through to
        // loading the banner below.
        initialize:
        {
            // The flags are tested and set under initLock, so two racing callers cannot both
            // start; the heavier work runs after that lock is released.
            synchronized (settingManager.initLock) {
                if (settingManager.initializing || settingManager.initialized) {
                    break initialize;
                }
                settingManager.initializing = true;
            }
            synchronized (settingManager.managerLock) {
                try {
                    settingManager.bindService(this);
                    settingManager.service.setInitListener(new InitListener(settingManager));
                    settingManager.service.setAdapterCreator(new jl());
                    AdRequestConfig config = settingManager.requestConfig;
                    // -1 marks a tag as unset. The configuration is sent only when at least one
                    // tag holds a value, and a failure there is only logged.
                    if (config.childDirectedTag != -1 || config.underAgeTag != -1) {
                        try {
                            settingManager.service.setRequestConfig(new RequestConfigParcel(config));
                        } catch (RemoteException e) {
                            AdsLogger.logFailure("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdsLogger.logError("MobileAdsSettingManager initialization failed", e);
                }
                te.a(this);
                // The first branch needs both of its conditions true and the second is tried next;
                // if neither holds, initialization runs on the calling thread, as the log lines
                // state.
                if ((Boolean) sf.a.k() && (Boolean) FlagStore.INSTANCE.flags.getValue(te.p9)) {
                    AdsLogger.logInfo("Initializing on bg thread");
                    cs.a.execute(new InitRunnable(settingManager, this, 0));
                } else if ((Boolean) sf.b.k() && (Boolean) FlagStore.INSTANCE.flags.getValue(te.p9)) {
                    cs.b.execute(new InitRunnable(settingManager, this, 1));
                } else {
                    AdsLogger.logInfo("Initializing on calling thread");
                    settingManager.initializeOnCallingThread(this);
                }
            }
        }

        AdView adView = (AdView) findViewById(bannerAdViewId);

        AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
        adView.loadAd(new AdRequestData(requestBuilder));
    }

    public final void initializeAds() {
        AdRequestConfig currentConfig = AdsSettingManager.getInstance().requestConfig;

        ArrayList arrayList = new ArrayList();
        PrivacyState privacyState = PrivacyState.DEFAULT;
        int childDirectedTag = currentConfig.childDirectedTag;
        // Only -1, 0 and 1 are kept for either tag; any other value, such as 2, is logged and
        // reset to -1.
        if (childDirectedTag != -1 && childDirectedTag != 0 && childDirectedTag != 1) {
            AdsLogger.logWarning("Invalid value passed to setTagForChildDirectedTreatment: " + childDirectedTag);
            childDirectedTag = -1;
        }
        int underAgeTag = currentConfig.underAgeTag;
        if (underAgeTag != -1 && underAgeTag != 0 && underAgeTag != 1) {
            AdsLogger.logWarning("Invalid value passed to setTagForUnderAgeOfConsent: " + underAgeTag);
            underAgeTag = -1;
        }
        String str = currentConfig.maxAdContentRating;
        // A null or empty rating becomes null. Otherwise it must equal G, PG, T or MA exactly, so
        // "pg" is logged and dropped.
        if (str != null && !"".equals(str)) {
            if (!"G".equals(str) && !"PG".equals(str) && !"T".equals(str) && !"MA".equals(str)) {
                AdsLogger.logWarning("Invalid value passed to setMaxAdContentRating: ".concat(str));
                str = null;
            }
        } else {
            str = null;
        }
        // The stored ids are copied and then cleared again, so the new config holds only the
        // single fixed id added below.
        List list = currentConfig.testDeviceIds;
        arrayList.clear();
        if (list != null) {
            arrayList.addAll(list);
        }
        List singletonList = Collections.singletonList("992A28858FBCD2FC22DEE46FD4F1BBC8");
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        arrayList.clear();
        arrayList.addAll(singletonList);

        AdRequestConfig updatedConfig = new AdRequestConfig(childDirectedTag, underAgeTag, str, arrayList, privacyState);

        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        settingManager.getClass();
        synchronized (settingManager.managerLock) {
            AdRequestConfig previousConfig = settingManager.requestConfig;
            settingManager.requestConfig = updatedConfig;
            AdsService service = settingManager.service;
            // The service is updated only when it is bound and a tag changed; a new rating or id
            // list alone is stored but not sent. Example: tags (-1,-1) before and (1,-1) now sends
            // a parcel, while (1,-1) followed by (1,-1) sends none.
            if (service != null && (previousConfig.childDirectedTag != childDirectedTag || previousConfig.underAgeTag != underAgeTag)) {
                try {
                    service.setRequestConfig(new RequestConfigParcel(updatedConfig));
                } catch (RemoteException e) {
                    AdsLogger.logFailure("Unable to set request configuration parcel.", e);
                }
            }
        }

        Context applicationContext = getApplicationContext();
        ConsentManager consentManager = ConsentManager.Companion.getInstance(applicationContext);
        consentManager.gatherConsent(this, new ConsentCallbackHandler(consentManager, this));

        // Consent stored earlier may already allow ads, so the banner can load before gathering
        // finishes; initStarted stops the later callback from loading another.
        if (consentManager.getCanRequestAds()) {
            loadBannerAd(R.id.bannerAdView);
        }
    }
}
