/* Stand-in for Facebook Audience Network's InterstitialAd (not served): nothing is ever filled, so
 * every load reports "no fill" through onError, posted on the main thread. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The listener set at the time of the answer hears it.
                if (adListener != null)
                    adListener.onError(InterstitialAd.this, new AdError("No fill: " + placementId));
            }
        });
    }

    public boolean isAdLoaded() {
        // No load is ever filled.
        return false;
    }

    public void show() {
        Log.e("InterstitialAd", "no ad loaded to show: " + placementId);
    }
}
