package com.core.data.di.module;

import android.content.Context;
import com.core.data.cache.CacheDirectory;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks AppModule.provideCacheDirectory for a new CacheDirectory.
 */
public final class RetrofitModule implements Factory<CacheDirectory> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public RetrofitModule(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RetrofitModule create(AppModule module, Provider<Context> contextProvider) {
    return new RetrofitModule(module, contextProvider);
  }

  @Override
  public CacheDirectory get() {
    return module.provideCacheDirectory(contextProvider.get());
  }
}
