// Stand-in for Facebook Audience Network's NativeAdBase (com.facebook.ads), which no registry here
// serves: only the members this app calls. No ad ever fills, so there is no view to release.
package com.facebook.ads;

public abstract class NativeAdBase {
    public void unregisterView() {
    }

    public void destroy() {
    }
}
