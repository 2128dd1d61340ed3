/*
 * Gives Dagger a TaskHandler through DataModule.provideTaskHandler, which takes no arguments, so
 * the factory holds only the module and each get() yields a new main-thread handler.
 */
package com.core.data.di.module;

import com.core.data.util.schedule.TaskHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideTaskHandler for a new TaskHandler.
 */
public final class TaskHandlerFactory implements Factory<TaskHandler> {
  public final DataModule module;

  public TaskHandlerFactory(DataModule module) {
    this.module = module;
  }

  public static TaskHandlerFactory create(DataModule module) {
    return new TaskHandlerFactory(module);
  }

  @Override
  public TaskHandler get() {
    return module.provideTaskHandler();
  }
}
