// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves: only
// the members this app calls. No ad ever fills: every load reports its error to its callback.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
