/* Stand-in for Facebook Audience Network's AdListener (not served): the callbacks every ad has. The
 * stand-in calls only onError ("no fill"). */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
