/*
 * Adapts DataModule.provideLocalDatabaseManager to Dagger's Provider interface, keeping only the
 * module and a Context provider.
 */
package com.core.data.di.module;

import android.content.Context;
import app.local.LocalDatabaseManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideLocalDatabaseManager for a new LocalDatabaseManager.
 */
public final class LocalDatabaseManagerFactory implements Factory<LocalDatabaseManager> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public LocalDatabaseManagerFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalDatabaseManagerFactory create(DataModule module, Provider<Context> contextProvider) {
    return new LocalDatabaseManagerFactory(module, contextProvider);
  }

  @Override
  public LocalDatabaseManager get() {
    // Both the Context lookup and the manager construction happen on every call, so two get()
    // calls return two distinct managers.
    return module.provideLocalDatabaseManager(contextProvider.get());
  }
}
