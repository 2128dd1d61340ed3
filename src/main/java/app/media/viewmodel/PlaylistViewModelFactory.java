/*
 * Dagger factory for PlaylistViewModel, holding one provider per use case. Each call to get
 * resolves all five and hands them to newInstance in the constructor's order: check, validate,
 * local M3U, insert M3U list, insert bundle.
 */
package app.media.viewmodel;

import app.content.usecase.BundleUseCase;
import app.content.usecase.CheckBundleExistsUseCase;
import app.content.usecase.InsertBundleUseCase;
import app.content.usecase.InsertM3uListUseCase;
import app.content.usecase.LocalM3uUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistViewModelFactory implements Factory<PlaylistViewModel> {
  public final Provider<CheckBundleExistsUseCase> checkUserUseCaseProvider;

  public final Provider<BundleUseCase> validatorUseCaseProvider;

  public final Provider<LocalM3uUseCase> m3uUseCaseProvider;

  /**
   * This is the fourth constructor argument, ahead of the bundle inserter, and the distinct types
   * let the compiler catch any swap.
   */
  public final Provider<InsertM3uListUseCase> addM3uUseCaseProvider;

  public final Provider<InsertBundleUseCase> addUseCaseProvider;

  public PlaylistViewModelFactory(
      Provider<CheckBundleExistsUseCase> checkUserUseCaseProvider,
      Provider<BundleUseCase> validatorUseCaseProvider,
      Provider<LocalM3uUseCase> m3uUseCaseProvider,
      Provider<InsertM3uListUseCase> addM3uUseCaseProvider,
      Provider<InsertBundleUseCase> addUseCaseProvider) {
    this.checkUserUseCaseProvider = checkUserUseCaseProvider;
    this.validatorUseCaseProvider = validatorUseCaseProvider;
    this.m3uUseCaseProvider = m3uUseCaseProvider;
    this.addM3uUseCaseProvider = addM3uUseCaseProvider;
    this.addUseCaseProvider = addUseCaseProvider;
  }

  @Override
  public PlaylistViewModel get() {
    // Each provider is asked once per call, so every view model built here gets whatever instances
    // the providers return at that moment.
    return newInstance(checkUserUseCaseProvider.get(), validatorUseCaseProvider.get(), m3uUseCaseProvider.get(), addM3uUseCaseProvider.get(), addUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static PlaylistViewModelFactory create(
      Provider<CheckBundleExistsUseCase> checkUserUseCaseProvider,
      Provider<BundleUseCase> validatorUseCaseProvider,
      Provider<LocalM3uUseCase> m3uUseCaseProvider,
      Provider<InsertM3uListUseCase> addM3uUseCaseProvider,
      Provider<InsertBundleUseCase> addUseCaseProvider) {
    return new PlaylistViewModelFactory(checkUserUseCaseProvider, validatorUseCaseProvider, m3uUseCaseProvider, addM3uUseCaseProvider, addUseCaseProvider);
  }

  /**
   * Does not use the providers and calls the constructor directly with ready instances.
   */
  public static PlaylistViewModel newInstance(CheckBundleExistsUseCase checkUserUseCase,
      BundleUseCase validatorUseCase, LocalM3uUseCase m3uUseCase,
      InsertM3uListUseCase addM3uUseCase, InsertBundleUseCase addUseCase) {
    return new PlaylistViewModel(checkUserUseCase, validatorUseCase, m3uUseCase, addM3uUseCase, addUseCase);
  }
}
