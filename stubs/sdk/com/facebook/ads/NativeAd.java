// Stand-in for Facebook Audience Network's NativeAd (com.facebook.ads), which no registry here
// serves: only the members this app calls. No ad ever fills.
package com.facebook.ads;

public class NativeAd extends NativeAdBase {
}
