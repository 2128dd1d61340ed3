/*
 * Supplies the refresh step that BaseCacheUseCase.execute runs. It clears the ApiRepository cache
 * and rewrites several CacheManager entries, after which the base class emits its shared
 * CacheStatus.
 */
package app.content.usecase;

import app.data.cache.CacheManager;
import app.common.data.repository.ApiRepository;
import com.app.data.model.AppVideoModel;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Clears the repository cache and the cached lists 1, 3 and 9;
 * cached list 7 keeps only its M3U items
 */
public final class RefreshCacheUseCase extends BaseCacheUseCase {

  public final ApiRepository repository;

  public final CacheManager cacheManager;

  @Inject
  public RefreshCacheUseCase(CacheManager cacheManager, ApiRepository apiRepository) {
    this.cacheManager = cacheManager;
    this.repository = apiRepository;
  }

  @Override
  public void refreshCache() {
    this.repository.clearCache();
    // Each key gets its own new empty list, so no two keys share one list object.
    this.cacheManager.putCache(1, new ArrayList<Object>());
    this.cacheManager.putCache(3, new ArrayList<Object>());
    this.cacheManager.putCache(9, new ArrayList<Object>());
    Iterable currentBundle = this.cacheManager.getCache(7);
    // A missing entry for key 7 is left as it is. Otherwise a filtered copy replaces it: items A,
    // B and C, where only A and C are M3U, leave A and C. Every element is cast to AppVideoModel.
    if (currentBundle != null) {
      ArrayList arrayList = new ArrayList<>();

      for (AppVideoModel appVideoModel : (Iterable<AppVideoModel>) currentBundle) {
        if (appVideoModel.isM3u()) {
          arrayList.add(appVideoModel);
        }
      }

      this.cacheManager.putCache(7, arrayList);
    }

  }

}
