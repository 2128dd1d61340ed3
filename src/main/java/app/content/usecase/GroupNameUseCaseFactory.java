/*
 * Supplies GroupNameUseCase instances through the Factory interface. create wraps a Provider of
 * LocalDatabaseManager, and each get call takes a manager from that provider and builds a new use
 * case with newInstance, so every call returns a separate instance.
 */
package app.content.usecase;

import javax.inject.Provider;

import app.local.LocalDatabaseManager;
import dagger.internal.Factory;

public final class GroupNameUseCaseFactory
    implements Factory<GroupNameUseCase> {
  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public GroupNameUseCaseFactory(final Provider<LocalDatabaseManager> dbRepositoryProvider
  ) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static GroupNameUseCaseFactory create(
      final Provider<LocalDatabaseManager> dbRepositoryProvider) {
    return new GroupNameUseCaseFactory(dbRepositoryProvider);
  }

  public static GroupNameUseCase newInstance(final LocalDatabaseManager dbRepository) {
    return new GroupNameUseCase(dbRepository);
  }

  @Override
  public GroupNameUseCase get() {
    return newInstance(dbRepositoryProvider.get());
  }
}
