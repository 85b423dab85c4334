/* Stand-in for Appnext's OnAdLoaded callback (not served). */
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType);
}
