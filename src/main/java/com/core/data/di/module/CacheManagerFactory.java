/*
 * Adapts AppModule.provideCacheManager to Dagger's Factory interface, supplying the CacheStore
 * from its provider.
 */
package com.core.data.di.module;

import app.data.cache.CacheManager;
import com.core.data.cache.CacheStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks AppModule.provideCacheManager for a new CacheManager.
 */
public final class CacheManagerFactory implements Factory<CacheManager> {
  public final AppModule module;

  public final Provider<CacheStore> cacheStoreProvider;

  public CacheManagerFactory(AppModule module, Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  public static CacheManagerFactory create(AppModule module, Provider<CacheStore> cacheStoreProvider) {
    return new CacheManagerFactory(module, cacheStoreProvider);
  }

  @Override
  public CacheManager get() {
    // The CacheStore comes from its provider at call time, so whether managers share a store
    // depends on that binding's scoping.
    return module.provideCacheManager(cacheStoreProvider.get());
  }
}
