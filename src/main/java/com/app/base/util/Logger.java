/*
 * Sends debug messages to Log.d only while enabled, which starts true, and the volatile flag makes
 * a setEnabled call on one thread seen by log calls on others.
 */
package com.app.base.util;

import android.util.Log;

/**
 * Debug log that can be switched off.
 */
public final class Logger {
    private static volatile boolean enabled = true;

    private Logger() {
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
