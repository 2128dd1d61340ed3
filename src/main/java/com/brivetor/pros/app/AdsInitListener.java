/*
 * Supplies one shared Audience Network init listener whose callback ignores the initialization
 * result.
 */
package com.brivetor.pros.app;

import com.facebook.ads.AudienceNetworkAds;

public final class AdsInitListener implements AudienceNetworkAds.InitListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
        
    }
}
