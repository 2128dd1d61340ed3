/*
 * Dagger factory for GenreViewModel. get pulls the cached fetch use case from the provider and
 * passes it to newInstance, which calls the constructor, so each get returns a new view model.
 * create builds the factory around a provider.
 */
package app.media.viewmodel;

import com.app.data.model.GenreModel;

import javax.inject.Provider;

import app.common.data.repository.ApiRepository;
import app.content.usecase.CachedFetchUseCase;
import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GenreViewModelFactory implements Factory<GenreViewModel> {
  public final Provider<CachedFetchUseCase<GenreModel, ApiRepository>> pageModelUseCaseProvider;

  public GenreViewModelFactory(
      Provider<CachedFetchUseCase<GenreModel, ApiRepository>> pageModelUseCaseProvider) {
    this.pageModelUseCaseProvider = pageModelUseCaseProvider;
  }

  @Override
  public GenreViewModel get() {
    return newInstance(pageModelUseCaseProvider.get());
  }

  public static GenreViewModelFactory create(
      Provider<CachedFetchUseCase<GenreModel, ApiRepository>> pageModelUseCaseProvider) {
    return new GenreViewModelFactory(pageModelUseCaseProvider);
  }

  public static GenreViewModel newInstance(
      CachedFetchUseCase<GenreModel, ApiRepository> pageModelUseCase) {
    return new GenreViewModel(pageModelUseCase);
  }
}
