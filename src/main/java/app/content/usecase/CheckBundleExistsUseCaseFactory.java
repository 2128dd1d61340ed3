/*
 * Dagger factory for CheckBundleExistsUseCase. Each get() pulls a LocalDatabaseManager from the
 * provider and builds a new use case. The static newInstance builds one from a manager the caller
 * already holds.
 */
package app.content.usecase;

import app.local.LocalDatabaseManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckBundleExistsUseCaseFactory implements Factory<CheckBundleExistsUseCase> {

  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public CheckBundleExistsUseCaseFactory(Provider<LocalDatabaseManager> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static CheckBundleExistsUseCaseFactory create(Provider<LocalDatabaseManager> dbRepositoryProvider) {
    return new CheckBundleExistsUseCaseFactory(dbRepositoryProvider);
  }

  public static CheckBundleExistsUseCase newInstance(LocalDatabaseManager dbRepository) {
    return new CheckBundleExistsUseCase(dbRepository);
  }

  @Override
  public CheckBundleExistsUseCase get() {
    return newInstance(dbRepositoryProvider.get());
  }
}
