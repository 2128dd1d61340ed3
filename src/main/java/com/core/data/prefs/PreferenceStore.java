/*
 * Opens the private preferences file named PREFS_NAME once, in the constructor, and returns that
 * same SharedPreferences object on every getPreferences() call.
 */
package com.core.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one private SharedPreferences file.
 */
public final class PreferenceStore {
    public static final String PREFS_NAME = "iptv_pros_prefs";

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }
}
