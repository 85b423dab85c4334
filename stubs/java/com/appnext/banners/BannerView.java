/* Stand-in for Appnext's BannerView (not served): a plain layout; nothing is ever filled, so every load
 * reports "no fill" through OnAdError, posted on the main thread. */
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class BannerView extends FrameLayout {

    private String placementId;
    private BannerSize bannerSize;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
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
}
