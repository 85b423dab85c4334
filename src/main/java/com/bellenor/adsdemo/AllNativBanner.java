/*
 * Loads one Facebook native banner ad through a shared single instance and reports the outcome to
 * a callback supplied by the caller. FbNativBanner stores the callback and, depending on the
 * account type, either fails at once or creates a NativeBannerAd, attaches a listener and starts
 * loading. When the ad loads, the listener renders a view whose height follows the size code,
 * checks that the loaded ad is still the current one, adds the view to the given layout and
 * reports success. The nativeBannerAd and myCallback fields are overwritten by each request, so
 * events from any load reach whichever callback was stored last.
 */
package com.bellenor.adsdemo;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class AllNativBanner {

    /**
     * Created lazily by getInstance, so every caller shares one object and therefore one ad field
     * and one callback field.
     */
    private static AllNativBanner mInstance = null;
    private final String TAG = AllNativBanner.class.getSimpleName();

    /**
     * Holds the ad from the most recent FbNativBannerAds call, and the load listener compares the
     * loaded ad against it.
     */
    private NativeBannerAd nativeBannerAd;

    /**
     * Listener methods read this field when an event arrives rather than capturing it at request
     * time, so a later request redirects the results of an earlier load.
     */
    private MyCallback myCallback;

    public static AllNativBanner getInstance() {

        if (mInstance == null) {
            mInstance = new AllNativBanner();
        }

        return mInstance;

    }

    /**
     * Only accounttype "1" requests an ad. "0" and any other value report failure with the type
     * appended. A null id throws NullPointerException from the String switch.
     */
    public void FbNativBanner(Activity context, String size, String accounttype, String Placementid, NativeAdLayout nativeAdLayout, MyCallback callbackCallBack) {
        // Stored before the switch so that the immediate failure branches and the asynchronous
        // listener both use it.
        this.myCallback = callbackCallBack;

        switch (accounttype) {
            case "0": {
                if (myCallback != null)
                    myCallback.callbackCallFail("Fb Nativ Banner Ads      " + accounttype);
                break;
            }
            case "1":
            {
                FbNativBannerAds(context, Placementid, size, nativeAdLayout);
                break;
            }
            default: {
                {
                    if (myCallback != null)
                        myCallback.callbackCallFail("Fb Nativ Banner Ads      " + accounttype);
                    break;
                }
            }

        }


    }


    private void FbNativBannerAds(Activity activity, String Placementid, String size, NativeAdLayout nativeAdLayout) {

        // The field is assigned before the listener is attached because onAdLoaded compares the
        // loaded ad against this field.
        nativeBannerAd = new NativeBannerAd(activity, Placementid);
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                if (myCallback != null)
                    myCallback.callbackCallFail(adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView;

                // The size code picks the template height: "1" gives HEIGHT_50, "2" HEIGHT_100 and
                // "3" HEIGHT_120, and any other string, such as "4", falls back to HEIGHT_50. A
                // null size throws NullPointerException here, inside the listener.
                switch (size) {
                    case "1":
                    {
                        adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                        Log.e("AdSize","50");
                        }
                        break;
                    case "2":
                    {
                        adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                        Log.e("AdSize","100");
                        }
                        break;
                    case "3":
                    {
                        adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("AdSize","120");
                            }
                        break;
                    default: {
                        adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                        Log.e("AdSizeDefault","Default50");
                    }
                    break;
                }



                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Not the current ad: a later request replaced it, so this load is dropped
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Add the Native Ad View to the ad container
                if(nativeAdLayout != null){
                    nativeAdLayout.addView(adView);
                }

                if (myCallback != null)
                    myCallback.callbackCallSuccess("Nativ Banner Ads Succ");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Success always carries a fixed message, and failure carries either the account type text or
     * the SDK error message.
     */
    public interface MyCallback {
        void callbackCallSuccess(String message);

        void callbackCallFail(String errorString);

        void callbackCallClose();
    }
}
