/*
 * Adapts DataModule.provideApiAppService to Dagger's Factory interface, supplying a Context and an
 * OkHttpClient taken from their providers.
 */
package com.core.data.di.module;

import android.content.Context;
import com.app.data.repository.app.ApiAppService;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideApiAppService for a new ApiAppService.
 */
public final class ApiAppServiceFactory implements Factory<ApiAppService> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> clientProvider;

  public ApiAppServiceFactory(DataModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Same as calling the constructor, offered as a static entry for callers that build factories
   * through create().
   */
  public static ApiAppServiceFactory create(DataModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiAppServiceFactory(module, contextProvider, clientProvider);
  }

  @Override
  public ApiAppService get() {
    // Both providers are read on every call, so the scoping of those bindings decides whether
    // instances are shared; this factory caches nothing.
    return module.provideApiAppService(contextProvider.get(), clientProvider.get());
  }
}
