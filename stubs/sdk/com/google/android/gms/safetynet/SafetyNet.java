// Stand-in for SafetyNet reCAPTCHA (com.google.android.gms.safetynet), which no registry here
// serves: only the members this app calls.
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
