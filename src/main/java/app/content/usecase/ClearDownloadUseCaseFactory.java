/*
 * Supplies ClearDownloadUseCase instances through the Factory interface. create wraps a Provider
 * of LocalDatabaseManager, and every get call takes a database manager from that provider and
 * builds a fresh use case through newInstance, keeping no instance between calls.
 */
package app.content.usecase;

import javax.inject.Provider;

import app.local.LocalDatabaseManager;
import dagger.internal.Factory;

public final class ClearDownloadUseCaseFactory
    implements Factory<ClearDownloadUseCase> {
  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public ClearDownloadUseCaseFactory(final Provider<LocalDatabaseManager> dbRepositoryProvider
  ) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static ClearDownloadUseCaseFactory create(
      final Provider<LocalDatabaseManager> dbRepositoryProvider) {
    return new ClearDownloadUseCaseFactory(dbRepositoryProvider);
  }

  public static ClearDownloadUseCase newInstance(final LocalDatabaseManager dbRepository) {
    return new ClearDownloadUseCase(dbRepository);
  }

  @Override
  public ClearDownloadUseCase get() {
    return newInstance(dbRepositoryProvider.get());
  }
}
