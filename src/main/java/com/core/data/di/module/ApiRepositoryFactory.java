/*
 * Adapts DataModule.provideApiRepository to Dagger's Factory interface, feeding it a Context, a
 * TaskScheduler and a SharePrefStorage, each fetched from its provider when get is called.
 */
package com.core.data.di.module;

import android.content.Context;
import app.common.data.repository.ApiRepository;
import com.app.core.pref.SharePrefStorage;
import com.core.data.util.schedule.TaskScheduler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideApiRepository for a new ApiRepository.
 */
public final class ApiRepositoryFactory implements Factory<ApiRepository> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public final Provider<TaskScheduler> schedulerProvider;

  public final Provider<SharePrefStorage> sharePrefStorageProvider;

  /**
   * Holds the providers unresolved, so nothing is fetched until get.
   */
  public ApiRepositoryFactory(DataModule module, Provider<Context> contextProvider, Provider<TaskScheduler> schedulerProvider, Provider<SharePrefStorage> sharePrefStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharePrefStorageProvider = sharePrefStorageProvider;
  }

  public static ApiRepositoryFactory create(DataModule module, Provider<Context> contextProvider, Provider<TaskScheduler> schedulerProvider, Provider<SharePrefStorage> sharePrefStorageProvider) {
    return new ApiRepositoryFactory(module, contextProvider, schedulerProvider, sharePrefStorageProvider);
  }

  @Override
  public ApiRepository get() {
    // The arguments are fetched in the order context, scheduler, storage on each call, and the
    // module's result is returned without caching.
    return module.provideApiRepository(contextProvider.get(), schedulerProvider.get(), sharePrefStorageProvider.get());
  }
}
