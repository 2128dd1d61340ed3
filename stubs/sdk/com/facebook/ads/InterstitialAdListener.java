// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves: only
// the members this app calls. No ad ever fills: every load reports NO_FILL to its listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
