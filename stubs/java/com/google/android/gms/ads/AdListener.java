/* Stand-in for the AdMob SDK's AdListener (not served): callbacks of banners, interstitials and native
 * loaders; the stand-in calls only onAdFailedToLoad (no fill). */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
