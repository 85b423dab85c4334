/* Stand-in for Facebook Audience Network's AdSize (not served): the banner sizes AdView is made with. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90,
    RECTANGLE_HEIGHT_250
}
