/*
 * Dagger factory for InsertM3uListUseCase. get() takes the current LocalDatabaseManager from its
 * provider and returns a new use case. newInstance does the same from a manager passed in.
 */
package app.content.usecase;

import app.local.LocalDatabaseManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InsertM3uListUseCaseFactory implements Factory<InsertM3uListUseCase> {

  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public InsertM3uListUseCaseFactory(Provider<LocalDatabaseManager> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static InsertM3uListUseCaseFactory create(Provider<LocalDatabaseManager> dbRepositoryProvider) {
    return new InsertM3uListUseCaseFactory(dbRepositoryProvider);
  }

  public static InsertM3uListUseCase newInstance(LocalDatabaseManager dbRepository) {
    return new InsertM3uListUseCase(dbRepository);
  }

  @Override
  public InsertM3uListUseCase get() {
    return newInstance(dbRepositoryProvider.get());
  }
}
