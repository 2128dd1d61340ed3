/*
 * Supplies UpdateRepository instances for Dagger by passing the ApiAppService from its provider to
 * DataModule.provideUpdateRepository.
 */
package com.core.data.di.module;

import app.update.UpdateRepository;
import com.app.data.repository.app.ApiAppService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory: every get() asks DataModule.provideUpdateRepository for a new UpdateRepository.
 */
public final class UpdateRepositoryFactory implements Factory<UpdateRepository> {
  public final DataModule module;

  public final Provider<ApiAppService> apiAppServiceProvider;

  public UpdateRepositoryFactory(DataModule module, Provider<ApiAppService> apiAppServiceProvider) {
    this.module = module;
    this.apiAppServiceProvider = apiAppServiceProvider;
  }

  public static UpdateRepositoryFactory create(DataModule module, Provider<ApiAppService> apiAppServiceProvider) {
    return new UpdateRepositoryFactory(module, apiAppServiceProvider);
  }

  @Override
  public UpdateRepository get() {
    // The service is looked up on each call rather than in the constructor, and a new repository
    // is built every time, so each repository gets whatever service the provider returns at that
    // moment.
    return module.provideUpdateRepository(apiAppServiceProvider.get());
  }
}
