/*
 * Dagger factory for SeasonViewModel. Each call to get pulls a season CachedFetchUseCase from the
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package app.media.viewmodel;

import com.app.data.model.SeasonModel;

import app.content.usecase.CachedFetchUseCase;

import app.common.data.repository.ApiRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonViewModelFactory implements Factory<SeasonViewModel> {
  public final Provider<CachedFetchUseCase<SeasonModel, ApiRepository>> pageUseCaseProvider;

  public SeasonViewModelFactory(
      Provider<CachedFetchUseCase<SeasonModel, ApiRepository>> pageUseCaseProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
  }

  @Override
  public SeasonViewModel get() {
    return newInstance(pageUseCaseProvider.get());
  }

  /**
   * Only stores the provider; the use case is resolved later, once for each call to get.
   */
  public static SeasonViewModelFactory create(
      Provider<CachedFetchUseCase<SeasonModel, ApiRepository>> pageUseCaseProvider) {
    return new SeasonViewModelFactory(pageUseCaseProvider);
  }

  /**
   * Takes a ready use case and does not use the provider.
   */
  public static SeasonViewModel newInstance(
      CachedFetchUseCase<SeasonModel, ApiRepository> pageUseCase) {
    return new SeasonViewModel(pageUseCase);
  }
}
