/*
 * Builds one banner view per request for the ad network chosen by an account type string, and
 * reports the outcome through the caller's MyCallback. BannerAds dispatches on the type to one of
 * three private builders. Each builder sets the size from the size string, attaches a listener,
 * starts the load and returns at once, so the result arrives later on the listener. Nothing is
 * kept between calls except the singleton itself: the view lives only in the listener closure and
 * is handed to callbackCallSuccess once loaded, so the caller must add it to a layout.
 */
package com.bellenor.adsdemo;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Singleton making banner views. Each BannerAds call makes its own view and answers its own
 * callback, so two slots loading at once (a screen's header and the trending popup) each get
 * their banner: the loaded view goes to callbackCallSuccess, a message to callbackCallFail.
 */
public class AllBannerAds {

    /**
     * Created lazily on the first getInstance call and returned by every later one.
     */
    private static AllBannerAds mInstance = null;
    private final String TAG = AllBannerAds.class.getSimpleName();

    public static AllBannerAds getInstance() {

        if (mInstance == null) {
            mInstance = new AllBannerAds();
        }

        return mInstance;
    }

    /**
     * accounttype "1" Facebook, "2" AdMob, "3" Appnext; "0" and any other value fail with the type
     * appended. size "2" asks for the large banner, "3" for the rectangle, anything else the
     * standard banner.
     */
    public void BannerAds(Activity activity, String accounttype, String size, String adsId, MyCallback myCallback, String accountNo) {
        Log.e(TAG, "Banner AccountType " + accounttype + " Size " + size + " AccountNo " + accountNo);

        // A null accounttype makes this string switch throw NullPointerException before any
        // callback is reached.
        switch (accounttype) {
            case "1":
                FbBannerAds(activity, size, adsId, myCallback);
                break;
            case "2":
                GoogleBannerAds(activity, size, adsId, myCallback);
                break;
            case "3":
                AppNextBannerAds(activity, size, adsId, myCallback);
                break;
            default:
                if (myCallback != null)
                    myCallback.callbackCallFail("Banner Ads      " + accounttype);
                break;
        }
    }

    private void FbBannerAds(Activity activity, String size, String adsId, final MyCallback myCallback) {
        com.facebook.ads.AdSize adSize;
        // Facebook sizes are fixed heights: size "2" gives the 90-high banner, "3" the 250-high
        // rectangle, and null or any other value the 50-high banner, since equals is called on the
        // literal.
        if ("2".equals(size))
            adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_90;
        else if ("3".equals(size))
            adSize = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
        else
            adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;

        // Final so the listener below can hand this same view to callbackCallSuccess once it has
        // loaded.
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, adsId, adSize);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Each listener checks myCallback, so a null callback still loads the banner, but
                // no one is told of the outcome.
                if (myCallback != null)
                    myCallback.callbackCallFail(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (myCallback != null)
                    myCallback.callbackCallSuccess(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // loadAd returns at once; the outcome arrives later on the listener.
        adView.loadAd();
    }

    private void GoogleBannerAds(Activity activity, String size, String adsId, final MyCallback myCallback) {
        final AdView adView = new AdView(activity);
        // AdMob's size and unit id are both set on the view before loadAd is called.
        if ("2".equals(size))
            adView.setAdSize(AdSize.LARGE_BANNER);
        else if ("3".equals(size))
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        else
            adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adsId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (myCallback != null)
                    myCallback.callbackCallSuccess(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The AdMob error code is passed as decimal text.
                if (myCallback != null)
                    myCallback.callbackCallFail(String.valueOf(errorCode));
            }

            // Fires when the user comes back to the app after tapping the ad; it is the only
            // source of callbackCallClose among the three networks.
            @Override
            public void onAdClosed() {
                if (myCallback != null)
                    myCallback.callbackCallClose();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void AppNextBannerAds(Activity activity, String size, String adsId, final MyCallback myCallback) {
        final BannerView bannerView = new BannerView(activity);
        bannerView.setPlacementId(adsId);
        // Same size mapping as the other networks: "2" large banner, "3" medium rectangle,
        // otherwise standard.
        if ("2".equals(size))
            bannerView.setBannerSize(BannerSize.LARGE_BANNER);
        else if ("3".equals(size))
            bannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);
        else
            bannerView.setBannerSize(BannerSize.BANNER);
        bannerView.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
                if (myCallback != null)
                    myCallback.callbackCallSuccess(bannerView);
            }
        });
        bannerView.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                if (myCallback != null)
                    myCallback.callbackCallFail(error);
            }
        });
        bannerView.loadAd();
    }

    /**
     * Success carries the loaded view; failure carries a network message, the AdMob code as text,
     * or the type text from BannerAds.
     */
    public interface MyCallback {
        void callbackCallSuccess(View bannerView);

        void callbackCallFail(String errorString);

        void callbackCallClose();
    }
}
