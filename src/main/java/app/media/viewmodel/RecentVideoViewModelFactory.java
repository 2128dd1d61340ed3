/*
 * Lets Dagger build RecentVideoViewModel from a paging use case typed on ApiRepository and a
 * favourites use case. The providers are stored once, by create or the constructor, and read in
 * get. newInstance is the only call to the ViewModel constructor, so a change to that
 * constructor's parameters is made there and in get.
 */
package app.media.viewmodel;

import com.app.data.model.AppVideoModel;

import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;

import app.common.data.repository.ApiRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds RecentVideoViewModel from a paging use case and a favorite use case.
 */
public final class RecentVideoViewModelFactory implements Factory<RecentVideoViewModel> {
  /**
   * Typed on ApiRepository, unlike M3uViewModelFactory's LocalDatabaseManager, so Dagger supplies
   * it from a different binding.
   */
  public final Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageUseCaseProvider;

  public final Provider<FavoriteVideoUseCase> favoriteUseCaseProvider;

  public RecentVideoViewModelFactory(
      Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public RecentVideoViewModel get() {
    // Resolves both providers on every call, so each get builds a new ViewModel from whatever
    // instances the providers return.
    return newInstance(pageUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  public static RecentVideoViewModelFactory create(
      Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    // Only stores the providers; nothing is resolved until get.
    return new RecentVideoViewModelFactory(pageUseCaseProvider, favoriteUseCaseProvider);
  }

  /**
   * Builds directly from the given instances without going through the providers.
   */
  public static RecentVideoViewModel newInstance(
      CachedFetchUseCase<AppVideoModel, ApiRepository> pageUseCase,
      FavoriteVideoUseCase favoriteUseCase) {
    return new RecentVideoViewModel(pageUseCase, favoriteUseCase);
  }
}
