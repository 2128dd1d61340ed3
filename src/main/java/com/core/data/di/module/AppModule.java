/*
 * Plain provider methods for storage objects, each returning a new instance. The cache chain runs
 * from Context to CacheDirectory to CacheStore to CacheManager, and each step takes the one before
 * it.
 */
package com.core.data.di.module;

import android.content.Context;

import com.core.data.cache.CacheDirectory;
import com.core.data.cache.CacheStore;
import com.core.data.prefs.PreferenceStore;

import app.data.cache.CacheManager;

/**
 * Application-wide storage: preferences and the list cache.
 */
public final class AppModule {
    public final PreferenceStore providePreferenceStore(Context context) {
        return new PreferenceStore(context);
    }

    public final CacheDirectory provideCacheDirectory(Context context) {
        return new CacheDirectory(context);
    }

    public final CacheStore provideCacheStore(CacheDirectory cacheDirectory) {
        return new CacheStore(cacheDirectory);
    }

    public final CacheManager provideCacheManager(CacheStore cacheStore) {
        return new CacheManager(cacheStore);
    }
}
