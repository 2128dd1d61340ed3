/*
 * Dagger factory for ImportM3uUseCase, holding one provider per dependency. Each get() asks both
 * providers for their current M3uRepository and LocalDatabaseManager and builds a new use case
 * from them. The static create and newInstance offer the same two steps for callers who wire the
 * factory or the use case by hand.
 */
package app.content.usecase;

import app.local.LocalDatabaseManager;
import com.app.core.repository.m3u.M3uRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImportM3uUseCaseFactory implements Factory<ImportM3uUseCase> {

  public final Provider<M3uRepository> m3uRepositoryProvider;

  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public ImportM3uUseCaseFactory(Provider<M3uRepository> m3uRepositoryProvider,
      Provider<LocalDatabaseManager> dbRepositoryProvider) {
    this.m3uRepositoryProvider = m3uRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static ImportM3uUseCaseFactory create(Provider<M3uRepository> m3uRepositoryProvider,
      Provider<LocalDatabaseManager> dbRepositoryProvider) {
    return new ImportM3uUseCaseFactory(m3uRepositoryProvider, dbRepositoryProvider);
  }

  public static ImportM3uUseCase newInstance(M3uRepository m3uRepository,
      LocalDatabaseManager dbRepository) {
    return new ImportM3uUseCase(m3uRepository, dbRepository);
  }

  @Override
  public ImportM3uUseCase get() {
    return newInstance(m3uRepositoryProvider.get(),
        dbRepositoryProvider.get());
  }
}
