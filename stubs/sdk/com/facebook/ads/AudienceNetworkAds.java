// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves: only
// the members this app calls. No ad ever fills: every load reports NO_FILL to its listener.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        public boolean isSuccess() {
            return true;
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Succeeds at once and calls back on the caller's thread, while the SDK initializes in the
         * background and may report failure.
         */
        public void initialize() {
            initialized = true;
            if (listener != null) {
                listener.onInitialized(new InitResult());
            }
        }
    }
}
