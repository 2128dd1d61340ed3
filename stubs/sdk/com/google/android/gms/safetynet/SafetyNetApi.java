// Stand-in for SafetyNet reCAPTCHA (com.google.android.gms.safetynet), which no registry here
// serves: only the members this app calls.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    final class RecaptchaTokenResponse {
        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
