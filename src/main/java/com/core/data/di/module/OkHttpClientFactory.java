/*
 * Supplies Dagger with an OkHttpClient by feeding the current Context and TaskScheduler from their
 * providers into DataModule.provideOkHttpClient.
 */
package com.core.data.di.module;

import android.content.Context;
import com.core.data.util.schedule.TaskScheduler;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideOkHttpClient for a new OkHttpClient.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public final Provider<TaskScheduler> schedulerProvider;

  public OkHttpClientFactory(DataModule module, Provider<Context> contextProvider, Provider<TaskScheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static OkHttpClientFactory create(DataModule module, Provider<Context> contextProvider, Provider<TaskScheduler> schedulerProvider) {
    return new OkHttpClientFactory(module, contextProvider, schedulerProvider);
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client with its own Dispatcher and Cache object. Clients point at the
    // same cache directory when given the same Context, and they share a thread pool only when
    // schedulerProvider returns the same scheduler.
    return module.provideOkHttpClient(contextProvider.get(), schedulerProvider.get());
  }
}
