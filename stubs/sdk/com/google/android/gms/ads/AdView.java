// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves: only
// the members this app calls. No ad ever fills: every load reports its error to its callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads with no check that the ad size and unit id are set; the SDK throws
     * IllegalStateException when either is missing.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill for " + adUnitId));
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
