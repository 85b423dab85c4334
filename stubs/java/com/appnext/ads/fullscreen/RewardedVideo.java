/* Stand-in for Appnext's RewardedVideo (not served): nothing is ever filled, so every load reports
 * "no fill" through OnAdError, posted on the main thread. */
package com.appnext.ads.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo {

    private final String placementId;
    private String mode;
    private String[] serverSidePostback;
    /**
     * The click, close, load and video-end callbacks are kept but never called here, whereas
     * Appnext calls them as an ad loads, is clicked, closes and ends.
     */
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
        this.onAdClicked = onAdClicked;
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

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
        this.onVideoEnded = onVideoEnded;
    }

    public void setRewardedServerSidePostback(String transactionId, String userId, String currency, String amount, String customParameter) {
        this.serverSidePostback = new String[]{transactionId, userId, currency, amount, customParameter};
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

    /**
     * Only logs, unlike Appnext, which shows a loaded video.
     */
    public void showAd() {
        Log.e("RewardedVideo", "no ad loaded to show: " + placementId);
    }
}
