// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves: only
// the members this app calls. No ad ever fills: every load reports its error to its callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
