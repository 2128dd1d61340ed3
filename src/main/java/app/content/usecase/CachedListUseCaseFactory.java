/*
 * Each get() asks the provider for a CacheManager and wraps it in a new CachedListUseCase; the
 * factory keeps no instances.
 */
package app.content.usecase;

import javax.inject.Provider;

import app.data.cache.CacheManager;
import dagger.internal.Factory;

/**
 * Dagger factory: a new CachedListUseCase over the shared CacheManager on every get().
 */
public final class CachedListUseCaseFactory<T> implements Factory<CachedListUseCase<T>> {
  public final Provider<CacheManager> cacheManagerProvider;

  public CachedListUseCaseFactory(final Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static <T> CachedListUseCaseFactory<T> create(final Provider<CacheManager> cacheManagerProvider) {
    return new CachedListUseCaseFactory<>(cacheManagerProvider);
  }

  @Override
  public CachedListUseCase<T> get() {
    return new CachedListUseCase<>(cacheManagerProvider.get());
  }
}
