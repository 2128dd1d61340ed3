package app.content.usecase;

import app.local.LocalDatabaseManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory. Every get() resolves the provider again and builds a new
 * CheckBundleExistsUseCase, so calls never share an instance.
 */
public final class CheckBundleExistsUseCaseFactory implements Factory<CheckBundleExistsUseCase> {

  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public CheckBundleExistsUseCaseFactory(Provider<LocalDatabaseManager> provider) {
    this.dbRepositoryProvider = provider;
  }

  public static CheckBundleExistsUseCaseFactory create(Provider<LocalDatabaseManager> provider) {
    return new CheckBundleExistsUseCaseFactory(provider);
  }

  public static CheckBundleExistsUseCase newInstance(LocalDatabaseManager dbRepository) {
    return new CheckBundleExistsUseCase(dbRepository);
  }

  @Override
  public CheckBundleExistsUseCase get() {
    CheckBundleExistsUseCase newInstance = newInstance(dbRepositoryProvider.get());
    return newInstance;
  }
}
