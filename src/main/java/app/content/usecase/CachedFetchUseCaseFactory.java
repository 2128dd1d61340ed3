/*
 * Holds the two providers and hands their current values to a new CachedFetchUseCase on each
 * get(). Nothing is kept here, so whether instances are shared depends only on what the providers
 * return.
 */
package app.content.usecase;

import com.core.data.repository.Repository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of CachedFetchUseCase: every get() pairs the data source with a new cached list.
 */
public final class CachedFetchUseCaseFactory<T, R extends Repository> implements Factory<CachedFetchUseCase<T, R>> {
  public final Provider<R> repositoryProvider;

  public final Provider<CachedListUseCase<T>> cacheUseCaseProvider;

  public CachedFetchUseCaseFactory(final Provider<R> repositoryProvider,
      final Provider<CachedListUseCase<T>> cacheUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheUseCaseProvider = cacheUseCaseProvider;
  }

  public static <T, R extends Repository> CachedFetchUseCaseFactory<T, R> create(final Provider<R> repositoryProvider,
      final Provider<CachedListUseCase<T>> cacheUseCaseProvider) {
    return new CachedFetchUseCaseFactory<>(repositoryProvider, cacheUseCaseProvider);
  }

  @Override
  public CachedFetchUseCase<T, R> get() {
    // The repository is taken first, then the cached-list use case, each from its own provider.
    return new CachedFetchUseCase<>(repositoryProvider.get(), cacheUseCaseProvider.get());
  }
}
