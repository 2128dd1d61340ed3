/*
 * Dagger factory for UpdateViewModel. Each call to get resolves the update use case and the
 * cache-initializer use case from their providers. It passes them to newInstance in constructor
 * order, with the update use case first.
 */
package app.media.viewmodel;

import app.content.usecase.CacheInitializer;
import app.content.usecase.FetchUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModelFactory implements Factory<UpdateViewModel> {
  public final Provider<FetchUpdateUseCase> updateAppUseCaseProvider;

  public final Provider<CacheInitializer> initCacheUseCaseProvider;

  public UpdateViewModelFactory(Provider<FetchUpdateUseCase> updateAppUseCaseProvider,
      Provider<CacheInitializer> initCacheUseCaseProvider) {
    this.updateAppUseCaseProvider = updateAppUseCaseProvider;
    this.initCacheUseCaseProvider = initCacheUseCaseProvider;
  }

  @Override
  public UpdateViewModel get() {
    return newInstance(updateAppUseCaseProvider.get(), initCacheUseCaseProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get is called.
   */
  public static UpdateViewModelFactory create(Provider<FetchUpdateUseCase> updateAppUseCaseProvider,
      Provider<CacheInitializer> initCacheUseCaseProvider) {
    return new UpdateViewModelFactory(updateAppUseCaseProvider, initCacheUseCaseProvider);
  }

  /**
   * Builds directly from ready instances, in the same argument order as the UpdateViewModel
   * constructor.
   */
  public static UpdateViewModel newInstance(FetchUpdateUseCase updateAppUseCase,
      CacheInitializer initCacheUseCase) {
    return new UpdateViewModel(updateAppUseCase, initCacheUseCase);
  }
}
