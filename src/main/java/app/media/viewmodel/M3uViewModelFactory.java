/*
 * Lets Dagger build M3uViewModel from three providers: one for group names, one for a paging use
 * case typed on LocalDatabaseManager and one for favourites. create and the constructor only store
 * the providers. get resolves all three on every call and passes them to newInstance, the only
 * place the ViewModel constructor is called. Whether the use cases are shared between ViewModels
 * depends on how the providers are scoped.
 */
package app.media.viewmodel;

import com.app.data.model.AppVideoModel;

import javax.inject.Provider;

import app.local.LocalDatabaseManager;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;
import app.content.usecase.GroupNameUseCase;
import dagger.internal.Factory;

/**
 * Produces M3uViewModel.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class M3uViewModelFactory implements Factory<M3uViewModel> {
  public final Provider<GroupNameUseCase> groupNameUseCaseProvider;

  // Dagger matches bindings on the full generic type, so this provider must be bound with
  // LocalDatabaseManager as its second type argument.
  public final Provider<CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>> pageModelUseCaseProvider;

  public final Provider<FavoriteVideoUseCase> favoriteUseCaseProvider;

  public M3uViewModelFactory(
      Provider<GroupNameUseCase> groupNameUseCaseProvider,
      Provider<CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>> pageModelUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    this.groupNameUseCaseProvider = groupNameUseCaseProvider;
    this.pageModelUseCaseProvider = pageModelUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public M3uViewModel get() {
    // Argument order must match M3uViewModel: group-name use case, then paging use case, then
    // favourite use case.
    return newInstance(groupNameUseCaseProvider.get(), pageModelUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  public static M3uViewModelFactory create(Provider<GroupNameUseCase> groupNameUseCaseProvider,
      Provider<CachedFetchUseCase<AppVideoModel, LocalDatabaseManager>> pageModelUseCaseProvider,
      Provider<FavoriteVideoUseCase> favoriteUseCaseProvider) {
    // A static entry point used in place of the constructor; it adds nothing else.
    return new M3uViewModelFactory(groupNameUseCaseProvider, pageModelUseCaseProvider, favoriteUseCaseProvider);
  }

  // Direct construction without providers; the three use cases are passed through as given.
  public static M3uViewModel newInstance(GroupNameUseCase groupNameUseCase,
      CachedFetchUseCase<AppVideoModel, LocalDatabaseManager> pageModelUseCase,
      FavoriteVideoUseCase favoriteUseCase) {
    return new M3uViewModel(groupNameUseCase, pageModelUseCase, favoriteUseCase);
  }
}
