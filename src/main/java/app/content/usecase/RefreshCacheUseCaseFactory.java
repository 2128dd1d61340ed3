/*
 * Dagger factory for RefreshCacheUseCase, holding providers for the CacheManager and the
 * ApiRepository. Each get() fetches both and builds a new use case. The constructor and
 * newInstance both take the cache manager first and the repository second, so their argument
 * orders must change together.
 */
package app.content.usecase;

import app.data.cache.CacheManager;
import app.common.data.repository.ApiRepository;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class RefreshCacheUseCaseFactory implements Factory<RefreshCacheUseCase> {

  public final Provider<CacheManager> cacheManagerProvider;

  public final Provider<ApiRepository> repositoryProvider;

  public RefreshCacheUseCaseFactory(Provider<CacheManager> cacheManagerProvider,
      Provider<ApiRepository> repositoryProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static RefreshCacheUseCaseFactory create(Provider<CacheManager> cacheManagerProvider,
      Provider<ApiRepository> repositoryProvider) {
    return new RefreshCacheUseCaseFactory(cacheManagerProvider, repositoryProvider);
  }

  public static RefreshCacheUseCase newInstance(CacheManager cacheManager,
      ApiRepository repository) {
    return new RefreshCacheUseCase(cacheManager, repository);
  }

  @Override
  public RefreshCacheUseCase get() {
    return newInstance(cacheManagerProvider.get(),
        repositoryProvider.get());
  }
}
