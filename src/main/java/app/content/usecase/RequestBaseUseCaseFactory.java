/*
 * Builds RequestBaseUseCase objects for dependency injection. create wraps a repository provider
 * in a factory, and get asks that provider for a repository and passes it to newInstance.
 * newInstance is the one place the constructor is called, so code that already holds a repository
 * can skip the provider.
 */
package app.content.usecase;

import javax.inject.Provider;

import app.common.data.repository.ApiRepository;
import dagger.internal.Factory;

/**
 * Dagger factory for RequestBaseUseCase, built around an ApiRepository.
 */
public final class RequestBaseUseCaseFactory
    implements Factory<RequestBaseUseCase> {
  public final Provider<ApiRepository> repositoryProvider;

  public RequestBaseUseCaseFactory(final Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RequestBaseUseCaseFactory create(
      final Provider<ApiRepository> repositoryProvider) {
    return new RequestBaseUseCaseFactory(repositoryProvider);
  }

  public static RequestBaseUseCase newInstance(final ApiRepository repository) {
    return new RequestBaseUseCase(repository);
  }

  /**
   * Asks the provider on every call, so each call returns a new use case; whether the repository
   * is shared depends on the provider.
   */
  @Override
  public RequestBaseUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
