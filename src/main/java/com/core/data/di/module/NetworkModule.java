package com.core.data.di.module;

import app.data.cache.CacheManager;
import com.core.data.cache.CacheStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks AppModule.provideCacheManager for a new CacheManager.
 */
public final class NetworkModule implements Factory<CacheManager> {
  public final AppModule module;

  public final Provider<CacheStore> cacheStoreProvider;

  public NetworkModule(AppModule module, Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  public static NetworkModule create(AppModule module, Provider<CacheStore> cacheStoreProvider) {
    return new NetworkModule(module, cacheStoreProvider);
  }

  @Override
  public CacheManager get() {
    return module.provideCacheManager(cacheStoreProvider.get());
  }
}
