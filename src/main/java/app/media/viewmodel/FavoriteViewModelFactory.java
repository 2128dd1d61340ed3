/*
 * Dagger factory for FavoriteViewModel. Each call to get asks the provider for a use case and
 * passes it to newInstance, which calls the constructor directly.
 */
package app.media.viewmodel;

import app.content.usecase.FavoriteVideoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteViewModelFactory implements Factory<FavoriteViewModel> {
  public final Provider<FavoriteVideoUseCase> favoriteUseCaseProvider;

  public FavoriteViewModelFactory(Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public FavoriteViewModel get() {
    return newInstance(favoriteUseCaseProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static FavoriteViewModelFactory create(
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    return new FavoriteViewModelFactory(favoriteUseCaseProvider);
  }

  /**
   * Takes a ready use case and does not use the provider.
   */
  public static FavoriteViewModel newInstance(FavoriteVideoUseCase favoriteUseCase) {
    return new FavoriteViewModel(favoriteUseCase);
  }
}
