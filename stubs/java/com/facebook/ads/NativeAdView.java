/* Stand-in for Facebook Audience Network's NativeAdView (not served): render makes the plain layout
 * a loaded native ad is shown in. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class NativeAdView extends LinearLayout {

    private NativeAdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public static View render(Context context, NativeAd nativeAd) {
        return new NativeAdView(context);
    }
}
