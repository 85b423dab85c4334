/* Stand-in for the AdMob SDK's UnifiedNativeAd (not served): the type of a loaded native ad and of its
 * loaded listener; the stand-in never fills one. */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
