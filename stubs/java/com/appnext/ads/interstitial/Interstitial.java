/* Stand-in for Appnext's Interstitial (not served): nothing is ever filled, so every load reports
 * "no fill" through OnAdError, posted on the main thread. */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {

    private final String placementId;
    private OnAdClosed onAdClosed;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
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

    public boolean isAdLoaded() {
        // No load is ever filled.
        return false;
    }

    public void showAd() {
        Log.e("Interstitial", "no ad loaded to show: " + placementId);
    }
}
