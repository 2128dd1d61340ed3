/*
 * Dagger factory for FetchUpdateUseCase. get() asks the provider for an UpdateRepository each time
 * and wraps it in a new use case. newInstance does the same for a repository the caller already
 * has.
 */
package app.content.usecase;

import app.update.UpdateRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchUpdateUseCaseFactory implements Factory<FetchUpdateUseCase> {

  public final Provider<UpdateRepository> apiRepositoryProvider;

  public FetchUpdateUseCaseFactory(Provider<UpdateRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static FetchUpdateUseCaseFactory create(Provider<UpdateRepository> apiRepositoryProvider) {
    return new FetchUpdateUseCaseFactory(apiRepositoryProvider);
  }

  public static FetchUpdateUseCase newInstance(UpdateRepository apiRepository) {
    return new FetchUpdateUseCase(apiRepository);
  }

  @Override
  public FetchUpdateUseCase get() {
    return newInstance(apiRepositoryProvider.get());
  }
}
