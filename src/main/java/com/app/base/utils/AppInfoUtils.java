/*
 * Reads versionName from the package manager for the app's own package, and answers "" when the
 * lookup throws NameNotFoundException.
 */
package com.app.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
