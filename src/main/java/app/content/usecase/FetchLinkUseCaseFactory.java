/*
 * Dagger factory that builds a new FetchLinkUseCase on each get() from the ApiRepository its
 * provider currently supplies. newInstance does the same for a repository passed in directly.
 */
package app.content.usecase;

import app.common.data.repository.ApiRepository;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchLinkUseCaseFactory implements Factory<FetchLinkUseCase> {

  public final Provider<ApiRepository> apiRepositoryProvider;

  public FetchLinkUseCaseFactory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static FetchLinkUseCaseFactory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new FetchLinkUseCaseFactory(apiRepositoryProvider);
  }

  public static FetchLinkUseCase newInstance(ApiRepository apiRepository) {
    return new FetchLinkUseCase(apiRepository);
  }

  @Override
  public FetchLinkUseCase get() {
    return newInstance(apiRepositoryProvider.get());
  }
}
