/* Stand-in for Facebook Audience Network's NativeAdLayout (not served): the plain layout a native ad
 * view is put in; it is also placed in the app's layouts. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
