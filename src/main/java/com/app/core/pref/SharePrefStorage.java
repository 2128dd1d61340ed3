/*
 * Wraps the SharedPreferences that PreferenceStore supplies and fetches them from the store on
 * every call. get picks the typed getter from the requested Kotlin class, and put picks the typed
 * setter from the value's runtime type. The bundle methods write and remove the endpoint and
 * bundle id together. Every write goes through apply, so the in-memory value changes at once while
 * the disk write is queued.
 */
package com.app.core.pref;

import android.content.SharedPreferences;

import com.app.data.model.BundleModel;
import com.core.data.prefs.PreferenceStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Typed settings by key ("url_endpoint", "ad_types", "open_clicks"...) and the current bundle.
 * A missing key reads as its type's empty value: "", 0, 0L, false or 0f.
 */
public final class SharePrefStorage {
    public static final String KEY_URL_ENDPOINT = "url_endpoint";
    public static final String KEY_BUNDLE_ID = "bundle_id";
    public static final String KEY_ADS_ENABLED = "ads_enabled";
    public static final String KEY_HAS_BUNDLE = "has_bundle";
    public static final String KEY_HOME_PACKAGE_COUNT = "home_package_count";

    private final PreferenceStore store;

    public SharePrefStorage(PreferenceStore store) {
        this.store = store;
    }

    private SharedPreferences prefs() {
        return store.getPreferences();
    }

    // Reads every stored value once, so later reads on the main thread do not wait for the file.
    public final void init() {
        prefs().getAll();
    }

    @SuppressWarnings("unchecked")
    public final <T> T get(String key, KClass<T> type) {
        // getJavaObjectType maps a Kotlin Int to Integer and so on, so requests for the primitive
        // and the boxed type both land on the boxed classes compared below.
        Class<T> javaType = JvmClassMappingKt.getJavaObjectType(type);
        Object value;
        // Each typed getter throws ClassCastException when the key holds a value of a different
        // type.
        if (javaType == Integer.class) {
            value = prefs().getInt(key, 0);
        } else if (javaType == Long.class) {
            value = prefs().getLong(key, 0L);
        } else if (javaType == Boolean.class) {
            value = prefs().getBoolean(key, false);
        } else if (javaType == Float.class) {
            value = prefs().getFloat(key, 0f);
        } else {
            // Every other class falls through to getString, so for this branch T is expected to be
            // String.
            value = prefs().getString(key, "");
        }
        return (T) value;
    }

    public final void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Null is stored as a null string, which SharedPreferences treats as removing the key.
            editor.putString(key, value != null ? value.toString() : null);
        }
        editor.apply();
    }

    // The bundle whose server the catalogue reads from.
    public final void saveBundle(BundleModel bundle) {
        // Both keys go through one editor, so they are applied together.
        prefs().edit().putString(KEY_URL_ENDPOINT, bundle.getUri()).putLong(KEY_BUNDLE_ID, bundle.getId()).apply();
    }

    public final void save(BundleModel bundle) {
        saveBundle(bundle);
    }

    public final long currentBundleId() {
        return prefs().getLong(KEY_BUNDLE_ID, 0L);
    }

    // Forgets the current bundle.
    public final void remove() {
        prefs().edit().remove(KEY_URL_ENDPOINT).remove(KEY_BUNDLE_ID).apply();
    }

    public final void clear() {
        // Removes every key in this file, the ads setting and package count included, not only the
        // bundle.
        prefs().edit().clear().apply();
    }

    public final boolean isAdsEnabled() {
        return prefs().getBoolean(KEY_ADS_ENABLED, false);
    }

    public final void setAdsEnabled(boolean enabled) {
        put(KEY_ADS_ENABLED, enabled);
    }

    public final void setHasBundle(boolean hasBundle) {
        put(KEY_HAS_BUNDLE, hasBundle);
    }

    public final void setHomePackageCount(int count) {
        put(KEY_HOME_PACKAGE_COUNT, count);
    }

    public final void setNumHomeBundle(int count) {
        setHomePackageCount(count);
    }

    // Whether a catalogue server (a package) is stored.
    public final boolean isHavingPkg() {
        // Example: a stored count of 2 gives true, and a missing key reads 0 and gives false.
        return prefs().getInt(KEY_HOME_PACKAGE_COUNT, 0) > 0;
    }
}
