// Stand-in for the OneSignal push SDK (com.onesignal), which no registry here serves: it records
// the app id and the log levels and does nothing else; no push ever arrives.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static String appId;
    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    private static LOG_LEVEL alertLevel = LOG_LEVEL.NONE;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL alertLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.alertLevel = alertLevel;
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
