package app.content.usecase;

import app.local.LocalDatabaseManager;
import com.app.core.repository.m3u.M3uRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory. Every get() resolves both providers again and builds a new ImportM3uUseCase, so
 * calls never share an instance.
 */
public final class ImportM3uUseCaseFactory implements Factory<ImportM3uUseCase> {

  public final Provider<M3uRepository> m3uRepositoryProvider;

  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public ImportM3uUseCaseFactory(Provider<M3uRepository> provider,
      Provider<LocalDatabaseManager> provider2) {
    this.m3uRepositoryProvider = provider;
    this.dbRepositoryProvider = provider2;
  }

  /**
   * Only wraps the providers. Nothing is resolved until get().
   */
  public static ImportM3uUseCaseFactory create(Provider<M3uRepository> provider,
      Provider<LocalDatabaseManager> provider2) {
    return new ImportM3uUseCaseFactory(provider, provider2);
  }

  public static ImportM3uUseCase newInstance(M3uRepository m3uRepository,
      LocalDatabaseManager dbRepository) {
    return new ImportM3uUseCase(m3uRepository, dbRepository);
  }

  @Override
  public ImportM3uUseCase get() {
    ImportM3uUseCase newInstance = newInstance(m3uRepositoryProvider.get(),
        dbRepositoryProvider.get());
    return newInstance;
  }
}
