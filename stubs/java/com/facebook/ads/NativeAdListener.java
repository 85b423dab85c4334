/* Stand-in for Facebook Audience Network's NativeAdListener (not served): AdListener plus the
 * media-downloaded callback of native ads. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
