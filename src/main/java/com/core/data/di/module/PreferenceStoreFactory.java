/*
 * Feeds the Context from its provider into AppModule.providePreferenceStore each time Dagger calls
 * get().
 */
package com.core.data.di.module;

import android.content.Context;
import com.core.data.prefs.PreferenceStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks AppModule.providePreferenceStore for a new PreferenceStore.
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public PreferenceStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }

  @Override
  public PreferenceStore get() {
    // The result is returned without being kept, so whether callers share one PreferenceStore is
    // decided by AppModule, not by this factory.
    return module.providePreferenceStore(contextProvider.get());
  }
}
