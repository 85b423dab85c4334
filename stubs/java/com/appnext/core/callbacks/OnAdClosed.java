/* Stand-in for Appnext's OnAdClosed callback (not served). */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
