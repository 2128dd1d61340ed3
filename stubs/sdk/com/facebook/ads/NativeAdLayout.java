// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves: only
// the members this app calls. No ad ever fills: every load reports NO_FILL to its listener.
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
