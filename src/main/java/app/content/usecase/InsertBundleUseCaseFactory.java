/*
 * Dagger factory for InsertBundleUseCase, with one provider for the database manager and one for
 * shared preferences. Each get() pulls a current instance from both and builds a new use case.
 * create wraps the providers in a factory, and newInstance builds the use case directly from
 * instances the caller holds.
 */
package app.content.usecase;

import com.app.core.pref.SharePrefStorage;
import app.local.LocalDatabaseManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InsertBundleUseCaseFactory implements Factory<InsertBundleUseCase> {

  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public final Provider<SharePrefStorage> sharedPrefProvider;

  public InsertBundleUseCaseFactory(Provider<LocalDatabaseManager> dbRepositoryProvider,
      Provider<SharePrefStorage> sharedPrefProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static InsertBundleUseCaseFactory create(Provider<LocalDatabaseManager> dbRepositoryProvider,
      Provider<SharePrefStorage> sharedPrefProvider) {
    return new InsertBundleUseCaseFactory(dbRepositoryProvider, sharedPrefProvider);
  }

  public static InsertBundleUseCase newInstance(LocalDatabaseManager dbRepository,
      SharePrefStorage sharedPref) {
    return new InsertBundleUseCase(dbRepository, sharedPref);
  }

  @Override
  public InsertBundleUseCase get() {
    return newInstance(dbRepositoryProvider.get(),
        sharedPrefProvider.get());
  }
}
