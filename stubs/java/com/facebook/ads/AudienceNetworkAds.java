/* Stand-in for Facebook Audience Network's AudienceNetworkAds (not served): the stand-in never starts
 * a process of its own, so no process of the app is the ads process. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
