/*
 * Lets Dagger obtain an M3uRepository by pairing DataModule.provideM3uRepository with a provider
 * of the TaskScheduler it needs.
 */
package com.core.data.di.module;

import com.app.core.repository.m3u.M3uRepository;
import com.core.data.util.schedule.TaskScheduler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideM3uRepository for a new M3uRepository.
 */
public final class M3uRepositoryFactory implements Factory<M3uRepository> {
  public final DataModule module;

  public final Provider<TaskScheduler> schedulerProvider;

  public M3uRepositoryFactory(DataModule module, Provider<TaskScheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  public static M3uRepositoryFactory create(DataModule module, Provider<TaskScheduler> schedulerProvider) {
    return new M3uRepositoryFactory(module, schedulerProvider);
  }

  @Override
  public M3uRepository get() {
    // The scheduler provider is queried on each call and the module builds a new repository each
    // time, so this class reuses nothing between get() calls.
    return module.provideM3uRepository(schedulerProvider.get());
  }
}
