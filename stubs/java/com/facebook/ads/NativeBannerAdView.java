/* Stand-in for Facebook Audience Network's NativeBannerAdView (not served): render makes a plain
 * horizontal layout of the height the type names. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class NativeBannerAdView extends LinearLayout {

    public enum Type {
        HEIGHT_50(50),
        HEIGHT_100(100),
        HEIGHT_120(120);

        private final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    private NativeBannerAdView(Context context, Type type) {
        super(context);
        setOrientation(HORIZONTAL);
        int height = (int) (type.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new NativeBannerAdView(context, type);
    }
}
