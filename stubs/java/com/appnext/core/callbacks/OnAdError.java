/* Stand-in for Appnext's OnAdError callback (not served): every stand-in load ends here with "no fill". */
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
