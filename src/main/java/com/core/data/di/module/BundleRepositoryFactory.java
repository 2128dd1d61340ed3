/*
 * Adapts DataModule.provideBundleRepository to Dagger's Factory interface, supplying a Context and
 * a TaskScheduler from their providers.
 */
package com.core.data.di.module;

import android.content.Context;
import app.bundle.BundleRepository;
import com.core.data.util.schedule.TaskScheduler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideBundleRepository for a new BundleRepository.
 */
public final class BundleRepositoryFactory implements Factory<BundleRepository> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public final Provider<TaskScheduler> schedulerProvider;

  /**
   * Stores the providers only; they are read at get time.
   */
  public BundleRepositoryFactory(DataModule module, Provider<Context> contextProvider, Provider<TaskScheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static BundleRepositoryFactory create(DataModule module, Provider<Context> contextProvider, Provider<TaskScheduler> schedulerProvider) {
    return new BundleRepositoryFactory(module, contextProvider, schedulerProvider);
  }

  @Override
  public BundleRepository get() {
    // Each call fetches both dependencies and asks the module again, so any sharing comes from the
    // module or from the component's scoping.
    return module.provideBundleRepository(contextProvider.get(), schedulerProvider.get());
  }
}
