/* Stand-in for the AdMob SDK's RewardedVideoAd (not served): nothing is ever filled, so every load
 * reports "no fill" through onRewardedVideoAdFailedToLoad, posted on the main thread. */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private String adUnitId;
    private RewardedVideoAdListener listener;

    public void loadAd(String adUnitId, AdRequest adRequest) {
        this.adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The listener may be set after loadAd; the one set when the answer comes hears it.
                if (listener != null)
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        // No load is ever filled.
        return false;
    }

    public void show() {
        Log.e("RewardedVideoAd", "no ad loaded to show: " + adUnitId);
    }
}
