/* Stand-in for Appnext's NativeAd (not served): nothing is ever filled, so every load reports
 * "no fill" through OnAdError, posted on the main thread. */
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class NativeAd {

    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private NativeAdView nativeAdView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onAdError != null)
                    onAdError.adError("No fill: " + placementId);
            }
        });
    }

    /**
     * Binds the ad to the layout that shows it.
     */
    public void setNativeAdView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }
}
