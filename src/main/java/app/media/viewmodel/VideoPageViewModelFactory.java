/*
 * Dagger factory for VideoPageViewModel. Each call to get resolves the cached video fetch use case
 * and the favorite use case from their providers, then passes both to newInstance.
 */
package app.media.viewmodel;

import com.app.data.model.AppVideoModel;

import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;

import app.common.data.repository.ApiRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPageViewModelFactory implements Factory<VideoPageViewModel> {
  public final Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageUseCaseProvider;

  public final Provider<FavoriteVideoUseCase> favoriteUseCaseProvider;

  public VideoPageViewModelFactory(
      Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public VideoPageViewModel get() {
    // Both providers are looked up again on each call, so each view model gets whatever the
    // providers return at that moment.
    return newInstance(pageUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static VideoPageViewModelFactory create(
      Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    return new VideoPageViewModelFactory(pageUseCaseProvider, favoriteUseCaseProvider);
  }

  /**
   * Builds directly from ready instances, with the page use case first, as the constructor
   * expects.
   */
  public static VideoPageViewModel newInstance(
      CachedFetchUseCase<AppVideoModel, ApiRepository> pageUseCase,
      FavoriteVideoUseCase favoriteUseCase) {
    return new VideoPageViewModel(pageUseCase, favoriteUseCase);
  }
}
