/*
 * Dagger factory for SeriesViewModel. Each call to get pulls a series CachedFetchUseCase from the
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package app.media.viewmodel;

import com.app.data.model.SeriesModel;

import app.content.usecase.CachedFetchUseCase;

import app.common.data.repository.ApiRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModelFactory implements Factory<SeriesViewModel> {
  public final Provider<CachedFetchUseCase<SeriesModel, ApiRepository>> pageUseCaseProvider;

  public SeriesViewModelFactory(
      Provider<CachedFetchUseCase<SeriesModel, ApiRepository>> pageUseCaseProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
  }

  @Override
  public SeriesViewModel get() {
    return newInstance(pageUseCaseProvider.get());
  }

  /**
   * Only stores the provider; the use case is resolved later, once for each call to get.
   */
  public static SeriesViewModelFactory create(
      Provider<CachedFetchUseCase<SeriesModel, ApiRepository>> pageUseCaseProvider) {
    return new SeriesViewModelFactory(pageUseCaseProvider);
  }

  /**
   * Takes a ready use case and does not use the provider.
   */
  public static SeriesViewModel newInstance(
      CachedFetchUseCase<SeriesModel, ApiRepository> pageUseCase) {
    return new SeriesViewModel(pageUseCase);
  }
}
