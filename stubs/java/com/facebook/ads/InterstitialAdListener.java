/* Stand-in for Facebook Audience Network's InterstitialAdListener (not served): AdListener plus the
 * close of a shown interstitial. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDismissed(Ad ad);
}
