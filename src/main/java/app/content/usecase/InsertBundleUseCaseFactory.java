package app.content.usecase;

import com.app.core.pref.SharePrefStorage;
import app.local.LocalDatabaseManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory. Every get() resolves both providers again and returns a new InsertBundleUseCase,
 * so calls never share an instance.
 */
public final class InsertBundleUseCaseFactory implements Factory<InsertBundleUseCase> {

  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public final Provider<SharePrefStorage> sharedPrefProvider;

  public InsertBundleUseCaseFactory(Provider<LocalDatabaseManager> provider,
      Provider<SharePrefStorage> provider2) {
    this.dbRepositoryProvider = provider;
    this.sharedPrefProvider = provider2;
  }

  public static InsertBundleUseCaseFactory create(Provider<LocalDatabaseManager> provider,
      Provider<SharePrefStorage> provider2) {
    return new InsertBundleUseCaseFactory(provider, provider2);
  }

  public static InsertBundleUseCase newInstance(LocalDatabaseManager dbRepository,
      SharePrefStorage sharedPref) {
    return new InsertBundleUseCase(dbRepository, sharedPref);
  }

  @Override
  public InsertBundleUseCase get() {
    InsertBundleUseCase newInstance = newInstance(dbRepositoryProvider.get(),
        sharedPrefProvider.get());
    return newInstance;
  }
}
