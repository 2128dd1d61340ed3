package app.content.usecase;

import app.common.data.repository.ApiRepository;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory. Every get() resolves the provider again and returns a new FetchLinkUseCase.
 */
public final class FetchLinkUseCaseFactory implements Factory<FetchLinkUseCase> {

  public final Provider<ApiRepository> apiRepositoryProvider;

  public FetchLinkUseCaseFactory(Provider<ApiRepository> provider) {
    this.apiRepositoryProvider = provider;
  }

  public static FetchLinkUseCaseFactory create(Provider<ApiRepository> provider) {
    return new FetchLinkUseCaseFactory(provider);
  }

  public static FetchLinkUseCase newInstance(ApiRepository apiRepository) {
    return new FetchLinkUseCase(apiRepository);
  }

  @Override
  public FetchLinkUseCase get() {
    FetchLinkUseCase newInstance = newInstance(apiRepositoryProvider.get());
    return newInstance;
  }
}
