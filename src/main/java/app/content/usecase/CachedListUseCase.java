/*
 * Reads and writes one list in the shared CacheManager, chosen by the cache key of the current
 * CacheConfig. execute ignores its input and emits the cached list once through
 * RxUtils.fromCallable. getCachedList and saveList give direct access for the fallback and save
 * steps of CachedFetchUseCase.
 */
package app.content.usecase;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import app.core.base.params.BasePageInput;
import com.app.domain.usecase.InputUseCase;
import app.content.cache.CacheConfig;
import app.data.cache.CacheManager;
import com.app.core.util.RxUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CachedListUseCase<T>
    extends InputUseCase<BasePageInput, ArrayList<T>> {
  public final CacheManager cacheManager;
  public boolean forceRefresh;
  public CacheConfig cacheRequest;

  @Inject
  public CachedListUseCase(final CacheManager cacheManager) {
    super();
    this.cacheManager = cacheManager;
  }

  public final void setForceRefresh(final boolean mForceRefresh) {
    forceRefresh = mForceRefresh;
  }

  public final CacheConfig getCacheRequest() {
    return cacheRequest;
  }

  public final void setCacheRequest(final CacheConfig cacheRequest) {
    this.cacheRequest = cacheRequest;
  }

  @Override
  public Observable<ArrayList<T>> execute(final BasePageInput input) {
    return loadList();
  }

  public final ArrayList<T> getCachedList() {
    // Without a config there is no key, so null is returned. When the in-memory list is missing,
    // one loadCache call for the key is followed by a second lookup, which may still return null.
    if (getCacheRequest() != null) {
      final int key = getCacheRequest().getCacheKey();
      ArrayList<T> cachedList = (ArrayList<T>) cacheManager.getList(key);
      if (cachedList == null) {
        cacheManager.loadCache(key);
        cachedList = (ArrayList<T>) cacheManager.getList(key);
      }
      return cachedList;
    }
    return null;
  }

  public final Observable<ArrayList<T>> loadList() {
    final class LoadList extends Lambda<ArrayList<T>> implements Function0<ArrayList<T>> {
      LoadList() {
        super(0);
      }

      public final ArrayList<T> invoke() {
        ArrayList<T> cachedList = null;
        // Offline-only always reads the cache and ignores force refresh, the enabled flag and the
        // key. Otherwise the cache is read only when refresh is not forced, caching is enabled and
        // the key is above 0.
        if (!getCacheRequest().isOfflineOnly()) {
          if (!isForceRefresh() && getCacheRequest().isCacheEnabled()) {
            if (getCacheRequest().getCacheKey() > 0) {
              cachedList = getCachedList();
            }
          }
        } else {
          cachedList = getCachedList();
        }
        // Null is replaced by an empty list, so the downstream size check always has a list to
        // work with.
        return (cachedList == null) ? new ArrayList<T>() : cachedList;
      }
    }
    return RxUtils.fromCallable(new LoadList());
  }

  public final void saveList(final ArrayList<T> listModels) {
    // Without a config the call does nothing.
    if (getCacheRequest() != null) {
      cacheManager.saveList(getCacheRequest().getCacheKey(), listModels);
    }
  }

  public final boolean isForceRefresh() {
    return forceRefresh;
  }
}
