/* Stand-in for Facebook Audience Network's RewardedVideoAd (not served): nothing is ever filled, so
 * every load reports "no fill" through onError, posted on the main thread. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RewardedVideoAd implements Ad {

    private final String placementId;
    private RewardedVideoAdListener adListener;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null)
                    adListener.onError(RewardedVideoAd.this, new AdError("No fill: " + placementId));
            }
        });
    }

    public boolean isAdLoaded() {
        // No load is ever filled.
        return false;
    }

    public void show() {
        Log.e("RewardedVideoAd", "no ad loaded to show: " + placementId);
    }
}
