/* Stand-in for Appnext's BannerSize (not served): the banner sizes a BannerView is given. */
package com.appnext.banners;

public enum BannerSize {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE
}
