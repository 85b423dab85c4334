/*
 * Loads native ads for three ad networks, picked by an account type string, and places a loaded ad
 * in a container view supplied later. The load call creates the SDK object and stores it in that
 * network's map only when its load succeeds, so an entry in a map means the ad is ready to show.
 * The display call removes the ad from the map as it renders it, so each loaded ad is shown once.
 * Each outcome, of load and display alike, is reported to the MyCallback passed to that same call;
 * no callback is kept in the singleton.
 */
package com.bellenor.adsdemo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.HashMap;

/**
 * Singleton that loads native ads first (AllNatviAdsLodRequest, often on the screen before) and
 * shows them later (AllNativAdsDisplayThisAds) in the container of their network: NativeAdLayout
 * for Facebook, FrameLayout for AdMob, Appnext's NativeAdView. Loaded ads are kept per network and
 * ad id; a displayed ad is used up, so the next display needs a new load.
 */
public class AllNativeAdsFirstLoadDisplayAds {

    /**
     * Lazily created on the first getInstance call; the three maps are shared by all screens that
     * use it.
     */
    private static AllNativeAdsFirstLoadDisplayAds mInstance = null;
    private final String TAG = AllNativeAdsFirstLoadDisplayAds.class.getSimpleName();

    /**
     * Filled only from success listeners; a later successful load for the same id replaces the
     * stored ad.
     */
    private final HashMap<String, com.facebook.ads.NativeAd> fbNativeAds = new HashMap<>();
    private final HashMap<String, UnifiedNativeAd> googleNativeAds = new HashMap<>();
    private final HashMap<String, com.appnext.nativeads.NativeAd> appNextNativeAds = new HashMap<>();

    public static AllNativeAdsFirstLoadDisplayAds getInstance() {

        if (mInstance == null) {
            mInstance = new AllNativeAdsFirstLoadDisplayAds();
        }

        return mInstance;
    }

    /**
     * accounttype "1" Facebook, "2" AdMob, "3" Appnext; "0" and any other value fail with the type
     * appended. The outcome of the load goes to this call's callback.
     */
    public void AllNatviAdsLodRequest(Activity activity, String accounttype, String adsId, MyCallback myCallback, String accountNo) {
        Log.e(TAG, "Load Nativ AccountType " + accounttype + " AccountNo " + accountNo);

        // A null accounttype throws from the string switch before any callback is reached.
        switch (accounttype) {
            case "1":
                FbNativAds(activity, adsId, myCallback);
                break;
            case "2":
                GoogleNativAds(activity, adsId, myCallback);
                break;
            case "3":
                AppNextNativAds(activity, adsId, myCallback);
                break;
            default:
                if (myCallback != null)
                    myCallback.callbackCallFail("Nativ Ads      " + accounttype);
                break;
        }
    }

    /**
     * Shows the ad loaded for accounttype and adsId in that network's container and reports
     * success; with no such ad (or no container) it reports failure.
     */
    public void AllNativAdsDisplayThisAds(Activity activity, String accounttype, String adsId, MyCallback myCallback,
                                          NativeAdLayout fbNativeAdLayout, FrameLayout googleNativeAdLayout, NativeAdView appNextNativeAdView) {
        // A missing ad or container breaks out to the shared failure report below, and an unknown
        // type goes there directly. Example: type "2" with a loaded ad but a null FrameLayout
        // leaves the ad in the map and reports "Nativ Ads not loaded      2".
        switch (accounttype) {
            case "1": {
                if (fbNativeAds.get(adsId) != null && fbNativeAdLayout != null) {
                    // Facebook's render builds the whole view from the ad; remove hands the ad
                    // over and takes it out of the map in one step.
                    View adView = com.facebook.ads.NativeAdView.render(activity, fbNativeAds.remove(adsId));
                    // Clearing first stops a repeated display from stacking a second ad view in
                    // the same container.
                    fbNativeAdLayout.removeAllViews();
                    fbNativeAdLayout.addView(adView);
                    if (myCallback != null)
                        myCallback.callbackCallSuccess("Fb Nativ Ads Display");
                    return;
                }
                break;
            }
            case "2": {
                if (googleNativeAds.get(adsId) != null && googleNativeAdLayout != null) {
                    // The ad is set on a new UnifiedNativeAdView with no asset views registered on
                    // it, and that view replaces the FrameLayout's contents.
                    UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                    adView.setNativeAd(googleNativeAds.remove(adsId));
                    googleNativeAdLayout.removeAllViews();
                    googleNativeAdLayout.addView(adView);
                    if (myCallback != null)
                        myCallback.callbackCallSuccess("Google Nativ Ads Display");
                    return;
                }
                break;
            }
            case "3": {
                if (appNextNativeAds.get(adsId) != null && appNextNativeAdView != null) {
                    // Appnext draws into the caller's own NativeAdView, so no view is added here.
                    appNextNativeAds.remove(adsId).setNativeAdView(appNextNativeAdView);
                    if (myCallback != null)
                        myCallback.callbackCallSuccess("AppNext Nativ Ads Display");
                    return;
                }
                break;
            }
        }

        // Also reached when the ad exists but its container is null, in which case the ad stays
        // stored for a later display.
        if (myCallback != null)
            myCallback.callbackCallFail("Nativ Ads not loaded      " + accounttype);
    }

    private void FbNativAds(Activity activity, final String adsId, final MyCallback myCallback) {
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, adsId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (myCallback != null)
                    myCallback.callbackCallFail(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Stored only on success; after an error nothing is stored, so a display for this
                // id reports failure.
                fbNativeAds.put(adsId, nativeAd);
                if (myCallback != null)
                    myCallback.callbackCallSuccess("Fb Nativ Ads Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    private void GoogleNativAds(Activity activity, final String adsId, final MyCallback myCallback) {
        // AdLoader delivers the loaded ad to the native-ad listener and failures to the
        // AdListener, and both report to this call's callback.
        AdLoader adLoader = new AdLoader.Builder(activity, adsId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // As with Facebook, the ad enters the map only once it has loaded.
                        googleNativeAds.put(adsId, unifiedNativeAd);
                        if (myCallback != null)
                            myCallback.callbackCallSuccess("Google Nativ Ads Loaded");
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The AdMob error code is passed as decimal text.
                        if (myCallback != null)
                            myCallback.callbackCallFail(String.valueOf(errorCode));
                    }

                    // Passed through as callbackCallClose; the other two networks never call it in
                    // this class.
                    @Override
                    public void onAdClosed() {
                        if (myCallback != null)
                            myCallback.callbackCallClose();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void AppNextNativAds(Activity activity, final String adsId, final MyCallback myCallback) {
        final com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(activity, adsId);
        nativeAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
                // Stored in the listener, like the other networks, so only a finished load can be
                // displayed.
                appNextNativeAds.put(adsId, nativeAd);
                if (myCallback != null)
                    myCallback.callbackCallSuccess("AppNext Nativ Ads Loaded");
            }
        });
        nativeAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // A load error stores nothing and is passed on as the SDK's own message text.
                if (myCallback != null)
                    myCallback.callbackCallFail(error);
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Load and display share this contract and differ only in the message text they send.
     */
    public interface MyCallback {
        void callbackCallSuccess(String message);

        void callbackCallFail(String errorString);

        void callbackCallClose();
    }
}
