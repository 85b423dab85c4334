/* Stand-in for the AdMob SDK's AdSize (not served): the banner sizes an AdView is given. */
package com.google.android.gms.ads;

public enum AdSize {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE
}
