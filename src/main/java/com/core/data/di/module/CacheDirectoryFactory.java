/*
 * Adapts AppModule.provideCacheDirectory to Dagger's Factory interface, supplying the Context from
 * its provider.
 */
package com.core.data.di.module;

import android.content.Context;
import com.core.data.cache.CacheDirectory;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks AppModule.provideCacheDirectory for a new CacheDirectory.
 */
public final class CacheDirectoryFactory implements Factory<CacheDirectory> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public CacheDirectoryFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheDirectoryFactory create(AppModule module, Provider<Context> contextProvider) {
    return new CacheDirectoryFactory(module, contextProvider);
  }

  @Override
  public CacheDirectory get() {
    // The Context provider is read only here, at call time, while construction just stores it;
    // every result points at the same folder under that context's files directory.
    return module.provideCacheDirectory(contextProvider.get());
  }
}
