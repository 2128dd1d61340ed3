// Stand-in for SafetyNet reCAPTCHA (com.google.android.gms.safetynet), which no registry here
// serves: a check succeeds with a non-empty token unless a test has set verificationError.
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class SafetyNetClient {
    public static volatile Exception verificationError;

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (verificationError != null) {
            return Tasks.forException(verificationError);
        }
        // No challenge is shown, and reCAPTCHA servers cannot verify this token.
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(siteKey + ":" + UUID.randomUUID()));
    }
}
