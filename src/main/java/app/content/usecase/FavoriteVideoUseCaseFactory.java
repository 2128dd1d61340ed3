/*
 * Dagger factory holding one CacheManager provider; get() asks it for a manager each time and
 * wraps it in a new FavoriteVideoUseCase.
 */
package app.content.usecase;

import javax.inject.Provider;

import app.data.cache.CacheManager;
import dagger.internal.Factory;

/**
 * Dagger factory: a new FavoriteVideoUseCase over the shared CacheManager on every get().
 */
public final class FavoriteVideoUseCaseFactory implements Factory<FavoriteVideoUseCase> {
  public final Provider<CacheManager> cacheManagerProvider;

  public FavoriteVideoUseCaseFactory(final Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static FavoriteVideoUseCaseFactory create(final Provider<CacheManager> cacheManagerProvider) {
    return new FavoriteVideoUseCaseFactory(cacheManagerProvider);
  }

  @Override
  public FavoriteVideoUseCase get() {
    return new FavoriteVideoUseCase(cacheManagerProvider.get());
  }
}
