package app.media.viewmodel;

import com.app.data.model.AppVideoModel;

import javax.inject.Provider;

import app.local.LocalDatabaseManager;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;
import app.content.usecase.GroupNameUseCase;
import dagger.internal.Factory;

/**
 * Produces M3uViewModel. The field named repositoryProvider holds the GroupNameUseCase provider.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BundleVideoViewModelFactory implements Factory<M3uViewModel> {
  public final Provider<GroupNameUseCase> repositoryProvider;

  public final Provider<CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>> pageModelUseCaseProvider;

  public final Provider<FavoriteVideoUseCase> favoriteUseCaseProvider;

  public BundleVideoViewModelFactory(
      Provider<GroupNameUseCase> repositoryProvider,
      Provider<CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>> pageModelUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pageModelUseCaseProvider = pageModelUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public M3uViewModel get() {
    // Argument order must match M3uViewModel: group-name use case, then paging use case, then
    // favourite use case.
    return newInstance(repositoryProvider.get(), pageModelUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  public static BundleVideoViewModelFactory create(Provider<GroupNameUseCase> repositoryProvider,
      Provider<CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>> pageModelUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    return new BundleVideoViewModelFactory(repositoryProvider, pageModelUseCaseProvider, favoriteUseCaseProvider);
  }

  // Direct construction without providers; the three use cases are passed through as given.
  public static M3uViewModel newInstance(GroupNameUseCase repository,
      CachedFetchUseCase<AppVideoModel, LocalDatabaseManager> pageModelUseCase,
      FavoriteVideoUseCase favoriteUseCase) {
    return new M3uViewModel(repository, pageModelUseCase, favoriteUseCase);
  }
}
