/*
 * Builds TaskSchedulers for Dagger by handing the handler from handlerProvider to
 * DataModule.provideTaskScheduler.
 */
package com.core.data.di.module;

import com.core.data.util.schedule.TaskHandler;
import com.core.data.util.schedule.TaskScheduler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideTaskScheduler for a new TaskScheduler.
 */
public final class TaskSchedulerFactory implements Factory<TaskScheduler> {
  public final DataModule module;

  public final Provider<TaskHandler> handlerProvider;

  public TaskSchedulerFactory(DataModule module, Provider<TaskHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  public static TaskSchedulerFactory create(DataModule module, Provider<TaskHandler> handlerProvider) {
    return new TaskSchedulerFactory(module, handlerProvider);
  }

  @Override
  public TaskScheduler get() {
    // Every call creates a new scheduler, and each scheduler starts its own cached thread pool, so
    // repeated get() calls do not share background threads.
    return module.provideTaskScheduler(handlerProvider.get());
  }
}
