/*
 * Adapts AppModule.provideCacheStore to Dagger's Factory interface, supplying the CacheDirectory
 * from its provider.
 */
package com.core.data.di.module;

import com.core.data.cache.CacheDirectory;
import com.core.data.cache.CacheStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks AppModule.provideCacheStore for a new CacheStore.
 */
public final class CacheStoreFactory implements Factory<CacheStore> {
  public final AppModule module;

  public final Provider<CacheDirectory> cacheDirectoryProvider;

  public CacheStoreFactory(AppModule module, Provider<CacheDirectory> cacheDirectoryProvider) {
    this.module = module;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  public static CacheStoreFactory create(AppModule module, Provider<CacheDirectory> cacheDirectoryProvider) {
    return new CacheStoreFactory(module, cacheDirectoryProvider);
  }

  @Override
  public CacheStore get() {
    // Stores made here share no state other than the files in the folder their CacheDirectory
    // names.
    return module.provideCacheStore(cacheDirectoryProvider.get());
  }
}
