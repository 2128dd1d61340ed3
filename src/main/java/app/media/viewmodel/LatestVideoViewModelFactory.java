/*
 * Dagger factory for LatestVideoViewModel. It keeps providers for the cached AppVideoModel fetch
 * use case and the favorite use case; get reads both and passes them to newInstance, which calls
 * the constructor. create builds the factory from the two providers in the same order.
 */
package app.media.viewmodel;

import com.app.data.model.AppVideoModel;

import javax.inject.Provider;

import app.common.data.repository.ApiRepository;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;
import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LatestVideoViewModelFactory implements Factory<LatestVideoViewModel> {
  public final Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageModelUseCaseProvider;

  public final Provider<FavoriteVideoUseCase> favoriteUseCaseProvider;

  public LatestVideoViewModelFactory(
      Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageModelUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    this.pageModelUseCaseProvider = pageModelUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public LatestVideoViewModel get() {
    // Each call returns a new LatestVideoViewModel built from the providers' current values.
    return newInstance(pageModelUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  public static LatestVideoViewModelFactory create(
      Provider<CachedFetchUseCase<AppVideoModel, ApiRepository>> pageModelUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    return new LatestVideoViewModelFactory(pageModelUseCaseProvider, favoriteUseCaseProvider);
  }

  public static LatestVideoViewModel newInstance(
      CachedFetchUseCase<AppVideoModel, ApiRepository> pageModelUseCase,
      FavoriteVideoUseCase favoriteUseCase) {
    return new LatestVideoViewModel(pageModelUseCase, favoriteUseCase);
  }
}
