/*
 * Dagger factory for HomeViewModel. It keeps providers for the cached home fetch use case and the
 * favorite use case; get takes one value from each and passes them to newInstance, which calls the
 * constructor. create builds the factory from the two providers, page use case first to match the
 * constructor order.
 */
package app.media.viewmodel;

import com.app.data.model.AppHomeModel;

import javax.inject.Provider;

import app.common.data.repository.ApiRepository;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;
import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  public final Provider<CachedFetchUseCase<AppHomeModel, ApiRepository>> pageModelUseCaseProvider;

  public final Provider<FavoriteVideoUseCase> favoriteUseCaseProvider;

  public HomeViewModelFactory(
      Provider<CachedFetchUseCase<AppHomeModel, ApiRepository>> pageModelUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    this.pageModelUseCaseProvider = pageModelUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // A new HomeViewModel on every call.
    return newInstance(pageModelUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  public static HomeViewModelFactory create(
      Provider<CachedFetchUseCase<AppHomeModel, ApiRepository>> pageModelUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    return new HomeViewModelFactory(pageModelUseCaseProvider, favoriteUseCaseProvider);
  }

  public static HomeViewModel newInstance(
      CachedFetchUseCase<AppHomeModel, ApiRepository> pageModelUseCase,
      FavoriteVideoUseCase favoriteUseCase) {
    return new HomeViewModel(pageModelUseCase, favoriteUseCase);
  }
}
