/*
 * Loads one page of a list, serving the first page from a local cache and later pages from a
 * remote source. Callers set a CacheConfig, a RemoteSource and optionally a CacheCallback before
 * execute. For the first page the cached list is read, a remote fetch is chosen or skipped, and
 * the result is then backfilled from the cache or saved to it. The callback is told what was
 * loaded.
 */
package app.content.usecase;

import com.app.base.entity.AppResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

import com.core.data.repository.Repository;
import app.core.base.params.BasePageInput;
import com.app.domain.usecase.InputUseCase;
import app.content.cache.CacheConfig;
import app.core.callback.CacheCallback;
/*------------------------------------------------------------------------
 * CachedFetchUseCase
 * Fetch data with support cache
 * First page:
 * 1. Try to get list items from cached
 * 2. Fetch items from remote source if allowed, else return the cached items
 * Next pages are fetched from the remote source only.
 * -------------------------------------------------------------------------
 */
public final class CachedFetchUseCase<T, R extends Repository>
    extends InputUseCase<BasePageInput, AppResult<T>> {
  /**
   * Reads and writes the cached list, sharing this class's CacheConfig and force-refresh flag,
   * which the setters and execute keep in step.
   */
  public final CachedListUseCase<T> cacheUseCase;
  public final R repository;
  public boolean forceRefresh;
  public boolean fallbackAllowed;
  /**
   * Must be set before a first-page execute, since that path dereferences it without a null check.
   */
  public CacheConfig cacheRequest;
  public CacheCallback<T> callback;
  /**
   * Must be set before any execute that can reach the network, which includes every page above 1.
   */
  public RemoteSource<T, R> remoteSource;

  @Inject
  public CachedFetchUseCase(final R repository,
      final CachedListUseCase<T> cacheUserCase) {
    super();
    this.repository = repository;
    this.cacheUseCase = cacheUserCase;
  }
  public final CacheCallback<T> getCallback() {
    return callback;
  }

  public final void setCallback(final CacheCallback<T> callback) {
    this.callback = callback;
  }

  public final void setRemoteSource(final RemoteSource<T, R> remoteSource) {
    this.remoteSource = remoteSource;
  }

  public final void setCacheRequest(final CacheConfig cacheRequest) {
    this.cacheRequest = cacheRequest;
    cacheUseCase.setCacheRequest(cacheRequest);
  }

  public final boolean isFallbackAllowed() {
    return fallbackAllowed;
  }

  public final void setForceRefresh(final boolean forceRefresh) {
    this.forceRefresh = forceRefresh;
    cacheUseCase.setForceRefresh(forceRefresh);
  }

  public final CacheConfig getCacheRequest() {
    return cacheRequest;
  }

  public final RemoteSource<T, R> getRemoteSource() {
    return remoteSource;
  }

  public final boolean isForceRefresh() {
    return forceRefresh;
  }

  public final void setFallbackAllowed(final boolean fallback) {
    fallbackAllowed = fallback;
  }

  @Override
  public void reset() {
    super.reset();
    cacheUseCase.reset();
  }

  @Override
  public Observable<AppResult<T>> execute(final BasePageInput input) {
    Observable<AppResult<T>> mObservable = null;
    // Pages above 1 skip the cache entirely: they are fetched remotely and reported to the
    // callback with their page number and both flags true, and they are never saved.
    if (input.getPage() > 1) {
      mObservable = remoteSource.fetch(repository, input).doOnNext(new Consumer<AppResult<T>>() {
        @Override
        public final void accept(final AppResult<T> it) {
          CacheCallback<T> mCallback = CachedFetchUseCase.this.getCallback();
          if (mCallback != null) {
            mCallback.onCacheLoaded(it.getDatas(), input.getPage(), true, true);
          }
        }
      });
    } else {
      // Sending the settings again here keeps the cache use case in step even if its public fields
      // were changed directly.
      cacheUseCase.setCacheRequest(cacheRequest);
      cacheUseCase.setForceRefresh(forceRefresh);
      mObservable = cacheUseCase.execute(input)
          .flatMap(new Function<ArrayList<T>, ObservableSource<AppResult<T>>>() {
            @Override
            public final ObservableSource<AppResult<T>> apply(final ArrayList<T> it) {
              Observable<AppResult<T>> restObservable = null;
              final int size = it.size();
              // A remote fetch needs the config not to be offline-only and remote to be enabled,
              // plus one trigger: force refresh, an empty cache with fallback allowed, or the
              // config requiring a refresh. For example, 0 cached items with fallback allowed
              // gives a fetch, while 5 cached items and no flags gives none.
              if (!getCacheRequest().isOfflineOnly()) {
                if (isForceRefresh() || (
                    isFallbackAllowed() && size == 0) || getCacheRequest()
                    .isRefreshRequired()) {
                  if (getCacheRequest().isRemoteEnabled()) {
                    //Fetch remote data
                    restObservable = (Observable<AppResult<T>>) getRemoteSource()
                        .fetch(CachedFetchUseCase.this.repository, input);
                  }
                }
              }
              // When no fetch is chosen, the cached list, possibly empty, is wrapped in a result
              // carrying the "Offline" message and emitted as the only item.
              if (restObservable == null) {
                AppResult<T> idleResult = new AppResult<>(1,
                    "Offline", null, 4, null);
                idleResult.setDatas(it);
                restObservable = Observable.just(idleResult);
              }
              return restObservable;
            }
          }).doOnNext(new Consumer<AppResult<T>>() {
            @Override
            public final void accept(final AppResult<T> result) {
              // Anything other than status 200 with data counts as a miss. A miss with no data is
              // filled from a clone of the cached list when fallback to cache is on, so the result
              // never holds the cache's own list object.
              if (!(result.getStatus() == 200 && result.isNotEmpty())) {
                if (getCacheRequest().isFallbackToCache()) {
                  if ((result.getDatas() == null || result.getDatas().size() == 0)) {
                    final ArrayList<T> cachedItems = CachedFetchUseCase
                        .this
                        .cacheUseCase
                        .getCachedList();
                    result.setDatas(cachedItems != null ? (ArrayList<T>) cachedItems
                        .clone()
                        : null);
                  }
                }
              } else if (getCacheRequest().isCacheEnabled() && getCacheRequest()
                  .getCacheKey() > 0 && (input.getQuery() == null || input.getQuery().isEmpty())) {
                // A page fetched for a search word is not the list, so only unsearched pages are kept.
                CachedFetchUseCase.this.cacheUseCase.saveList(result.getDatas());
              }
              CacheCallback<T> mCallback = CachedFetchUseCase.this.getCallback();
              if (mCallback != null) {
                // First-page results are always reported as page 0, and the success flag is true
                // only for status 200.
                mCallback.onCacheLoaded(result.getDatas(), 0,
                    result.getStatus() == 200, false);
              }
            }
          }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable throwable) {
              // The callback gets a clone of the cached list marked as failed, but doOnError does
              // not consume the error, so subscribers still receive it.
              if (getCacheRequest().isFallbackToCache()) {
                final ArrayList<T> cachedList =
                    cacheUseCase.getCachedList();
                CacheCallback<T> mCallback = getCallback();
                if (mCallback != null) {
                  mCallback.onCacheLoaded(cachedList != null ? (ArrayList<T>) cachedList
                      .clone() : null, 0, false, false);
                }
              }
            }
          });
    }

    return mObservable;
  }

  public interface RemoteSource<T, R extends Repository> {
    /**
     * Supplies one page for the given repository and input, both for pages above 1 and for
     * first-page refreshes.
     */
    Observable<AppResult<T>> fetch(R repo, BasePageInput input);
  }
}
