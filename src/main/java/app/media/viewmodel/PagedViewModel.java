/*
 * Shared base for paged list view models. The constructor registers a remote source on the cached
 * fetch use case that forwards to the subclass's fetchPage, so the use case loads every page
 * through it. refresh and loadPage set the page on getPageInput and execute the use case into
 * mergedResult, which is built over resultData and responseData. setPageInfo must run before
 * hasNextPage, which dereferences pageInfo; it also copies the page limit and page size into the
 * input.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResponse;
import com.app.base.entity.AppResult;

import app.content.usecase.CachedFetchUseCase;
import app.content.cache.CacheConfig;
import app.core.callback.CacheCallback;
import app.media.common.observer.ResultMediatorLiveData;

import com.core.data.repository.Repository;
import app.core.base.params.BasePageInput;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import java.util.Objects;

public abstract class PagedViewModel <T, R extends Repository> extends ViewModel {

    public final CachedFetchUseCase<T, R> pageUseCase;

    public MutableLiveData<AppResult<T>> resultData;

    public MutableLiveData<AppResponse> responseData;

    public final ResultMediatorLiveData<T> mergedResult;

    /**
     * The page limit taken from CacheConfig.getMaxPages. 0 means no limit.
     */
    public int maxPages;

    public CacheConfig pageInfo;

    public CacheCallback<T> pageCallback;

    private BasePageInput pageInput;

    public PagedViewModel(CachedFetchUseCase<T, R> pageUserCase) {
        this.pageUseCase = pageUserCase;
        this.resultData = new MutableLiveData<>();
        this.responseData = new MutableLiveData<>();
        this.mergedResult = new ResultMediatorLiveData<>(resultData, responseData);
        this.maxPages = 10;
        // This is read only through getPageInput, so a subclass that overrides that method leaves
        // this instance unused.
        this.pageInput = new BasePageInput(0, 21, null, 5, null);
        pageUserCase.setRemoteSource(new CachedFetchUseCase.RemoteSource<T, R>() {
            @Override
            public Observable<AppResult<T>> fetch(R repository, BasePageInput input) {
                return fetchPage(repository, input);
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        pageUseCase.dispose();
    }

    public abstract Observable<AppResult<T>> fetchPage(R repository, BasePageInput input);

    public final MutableLiveData<AppResponse> getResponse() {
        return responseData;
    }

    public final MutableLiveData<AppResult<T>> getResults() {
        return resultData;
    }

    // A further page exists while the page limit is not reached and the last result filled a whole page.
    public final boolean hasNextPage(int resultSize, int offset) {
        CacheConfig info = this.pageInfo;
        // Throws NullPointerException until setPageInfo has supplied a config.
        Objects.requireNonNull(info);
        float total = (float) (offset + resultSize);
        int totalPages = (int) Math.floor(total / (float) info.getPageSize());
        // Example: with page size 21, offset 21 and resultSize 21, there are 42 items, which is 2
        // pages, so maxPages 10 with a full page gives true. resultSize 15 gives false, and so
        // does maxPages 2. A negative maxPages fails both limit checks.
        return  ((maxPages > 0 && totalPages < maxPages) || maxPages == 0) && resultSize >= pageInfo.getPageSize();
    }

    public boolean checkHasNextPage(AppResult<T> resultModel, int offset) {
        return hasNextPage(resultModel.getResultSize(), offset);
    }


    public final boolean hasLoadedPage() {
        // False right after refresh, which resets the page to 0, and true once loadPage has set a
        // positive page.
        return getPageInput().getPage() > 0;
    }

    public final void refresh(boolean useCache, boolean cacheFallback, String query) {
        pageUseCase.setForceRefresh(useCache);
        pageUseCase.setFallbackAllowed(cacheFallback);
        // Resetting the page and query before execute makes the use case start from the first page
        // of the new query.
        getPageInput().setPage(0);
        getPageInput().setQuery(query);
        pageUseCase.execute(getPageInput(), mergedResult);
    }

    public final CacheConfig getPageInfo() {
        return pageInfo;
    }


    public final void setPageInfo(CacheConfig pageInfo) {
        // pageInfo must not be null. Its max pages replace the default limit of 10, and its page
        // size replaces the input's page size.
        this.pageInfo = pageInfo;
        this.maxPages = pageInfo.getMaxPages();
        getPageInput().setPageSize(pageInfo.getPageSize());
        pageUseCase.setCacheRequest(pageInfo);
    }

    public final void setPageCallback(CacheCallback<T> pageCallback) {
        this.pageCallback = pageCallback;
        pageUseCase.setCallback(pageCallback);
    }



    public final void loadPage(int page) {
        getPageInput().setPage(page);
        pageUseCase.execute(getPageInput(), mergedResult);
    }

    public BasePageInput getPageInput() {
        return pageInput;
    }
}
