/*
 * Supplies CacheInitializer instances through the Factory interface from three providers: one for
 * the cache manager, one for preference storage and one for the local database. Each get call
 * pulls one value from every provider and passes them to newInstance in constructor order. Each
 * call therefore builds a new initializer, which repeats the four cache registrations its
 * constructor makes on the supplied CacheManager.
 */
package app.content.usecase;

import javax.inject.Provider;

import app.data.cache.CacheManager;
import com.app.core.pref.SharePrefStorage;
import app.local.LocalDatabaseManager;
import dagger.internal.Factory;

public final class CacheInitializerFactory
    implements Factory<CacheInitializer> {
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<SharePrefStorage> sharedPrefStorageProvider;
  public final Provider<LocalDatabaseManager> dbRepositoryProvider;

  public CacheInitializerFactory(final Provider<CacheManager> cacheManagerProvider,
      final Provider<SharePrefStorage> sharedPrefStorageProvider,
      final Provider<LocalDatabaseManager> dbRepositoryProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.sharedPrefStorageProvider = sharedPrefStorageProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static CacheInitializerFactory create(
      final Provider<CacheManager> cacheManagerProvider,
      final Provider<SharePrefStorage> sharedPrefStorageProvider,
      final Provider<LocalDatabaseManager> dbRepositoryProvider) {
    return new CacheInitializerFactory(cacheManagerProvider,
        sharedPrefStorageProvider, dbRepositoryProvider);
  }

  public static CacheInitializer newInstance(final CacheManager cacheManager,
      final SharePrefStorage sharedPrefStorage,
      final LocalDatabaseManager dbRepository) {
    return new CacheInitializer(cacheManager, sharedPrefStorage, dbRepository);
  }

  @Override
  public CacheInitializer get() {
    // The provider order here must match the constructor's parameter order, and the three types
    // differ, so a swap would not compile.
    return newInstance(cacheManagerProvider.get(),
        sharedPrefStorageProvider.get(), dbRepositoryProvider.get());
  }
}
