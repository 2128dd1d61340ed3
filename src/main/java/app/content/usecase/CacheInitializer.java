/*
 * Sets up the shared CacheManager and copies local database counts into preferences. Building an
 * instance registers four cache keys with their array element types, so the manager can later
 * store and restore those lists. refreshCache then refreshes the manager, reads the bundle and
 * home package counts from LocalDatabaseManager, and writes them into SharePrefStorage.
 */
package app.content.usecase;

import android.util.Log;

import com.app.data.model.AppHomeModel;
import com.app.data.model.AppVideoModel;
import com.app.data.model.GenreModel;
import com.app.data.model.SeriesModel;

import javax.inject.Inject;

import app.data.cache.CacheManager;
import com.app.core.pref.SharePrefStorage;
import app.local.LocalDatabaseManager;
import kotlin.jvm.internal.Reflection;

public final class CacheInitializer extends BaseCacheUseCase {
  public final CacheManager cacheManager;
  public SharePrefStorage sharedPrefStorage;
  public final LocalDatabaseManager dbRepository;

  @Inject
  public CacheInitializer(final CacheManager cacheManager,
      final SharePrefStorage sharedPrefStorage,
      final LocalDatabaseManager dbRepository) {
    super();
    this.cacheManager = cacheManager;
    this.sharedPrefStorage = sharedPrefStorage;
    this.dbRepository = dbRepository;
    // Register the cached array type of each cache key.
    CacheManager.register(cacheManager, 1,
        Reflection.getOrCreateKotlinClass(AppHomeModel[].class), null, 0, 12, null);
    CacheManager.register(cacheManager, 7,
        Reflection.getOrCreateKotlinClass(AppVideoModel[].class), null, 0, 12, null);
    CacheManager.register(cacheManager, 3,
        Reflection.getOrCreateKotlinClass(GenreModel[].class), null, 0, 12, null);
    CacheManager.register(cacheManager, 9,
        Reflection.getOrCreateKotlinClass(SeriesModel[].class), null, 0, 12, null);
  }

  @Override
  public void refreshCache() {
    cacheManager.refresh();
    int numBundle = dbRepository.getBundleCount();
    final int numHomePkg = dbRepository.getNonM3uBundleCount();
    Log.e("DCM",
        "====>numBundle=" + numBundle + "==>numHomePkg=" + numHomePkg);
    // Only the sign of the bundle count is kept: a count of 0 stores false, and a count of 3
    // stores true.
    sharedPrefStorage.setHasBundle(numBundle > 0);
    // The home package count is stored as read, so a count of 0 overwrites any earlier value as
    // well.
    sharedPrefStorage.setHomePackageCount(numHomePkg);
  }
}
