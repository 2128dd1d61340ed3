package app.content.usecase;

import app.update.UpdateRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory. Every get() resolves the provider again and builds a new FetchUpdateUseCase for
 * the caller.
 */
public final class FetchUpdateUseCaseFactory implements Factory<FetchUpdateUseCase> {

  public final Provider<UpdateRepository> apiRepositoryProvider;

  public FetchUpdateUseCaseFactory(Provider<UpdateRepository> provider) {
    this.apiRepositoryProvider = provider;
  }

  public static FetchUpdateUseCaseFactory create(Provider<UpdateRepository> provider) {
    return new FetchUpdateUseCaseFactory(provider);
  }

  public static FetchUpdateUseCase newInstance(UpdateRepository apiRepository) {
    return new FetchUpdateUseCase(apiRepository);
  }

  @Override
  public FetchUpdateUseCase get() {
    FetchUpdateUseCase newInstance = newInstance(apiRepositoryProvider.get());
    return newInstance;
  }
}
