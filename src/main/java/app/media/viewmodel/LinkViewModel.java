package app.media.viewmodel;

import com.app.base.entity.AppResponse;
import com.app.base.entity.AppResult;
import com.app.data.model.BaseModel;
import com.app.data.model.LinkModel;

import app.common.base.params.CacheStatus;
import app.common.base.params.UpdateParams;
import app.media.base.observer.PagedLiveData;
import app.content.usecase.ApiRequestInput;
import app.content.usecase.FetchLinkInput;
import app.content.usecase.FetchLinkUseCase;
import app.content.usecase.RefreshCacheUseCase;
import app.content.usecase.RequestBaseUseCase;

import javax.inject.Inject;

/**
 * Handles link resolving, cache reset and item update. Each one pairs a single reused request
 * object with its own PagedLiveData.
 */
public final class LinkViewModel extends c.r.x {
    public final FetchLinkUseCase resolveLinkUseCase;
    public final RefreshCacheUseCase resetCacheUseCase;
    public final RequestBaseUseCase updateUseCase;
    public FetchLinkInput linkRequest;
    public ApiRequestInput updateRequest;
    public UpdateParams cacheRequest;
    public c.r.q<AppResult<LinkModel>> linkLiveData;
    public c.r.q<AppResult<BaseModel>> baseLiveData;
    public c.r.q<CacheStatus> statusLiveData;
    public c.r.q<AppResponse> responseLiveData;
    public c.r.q<AppResponse> errorLiveData;
    public final PagedLiveData<AppResult<LinkModel>> linkResult;
    public final PagedLiveData<AppResult<BaseModel>> baseResult;
    public final PagedLiveData<CacheStatus> statusResult;
    public final c.r.q<CacheStatus> getStatusLiveData() {
        return this.statusLiveData;
    }

    public final c.r.q<AppResponse> getResponseLiveData() {
        return this.responseLiveData;
    }

    public final c.r.q<AppResponse> getErrorLiveData() {
        return this.errorLiveData;
    }

    public final c.r.q<AppResult<LinkModel>> getLinkLiveData() {
        return this.linkLiveData;
    }

    /**
     * cacheRequest is created once and never changed here, so every call sends the same
     * parameters.
     */
    public final void clearCache() {
        this.resetCacheUseCase.execute(this.cacheRequest, this.statusResult);
    }

    /**
     * Each call overwrites the link held in the single linkRequest before starting the use case.
     */
    public final void resolveLink(LinkModel linkModel) {
        h.y.d.k_2.e(linkModel, "linkModel");
        this.linkRequest.setLink(linkModel);
        this.resolveLinkUseCase.execute(this.linkRequest, this.linkResult);
    }

    /**
     * Only the item id changes; the other ApiRequestInput values stay as built in the constructor.
     */
    public final void updateItem(long itemId) {
        this.updateRequest.setItemId(itemId);
        this.updateUseCase.execute(this.updateRequest, this.baseResult);
    }

    @Inject
    public LinkViewModel(FetchLinkUseCase resolveLinkUserCase, RefreshCacheUseCase resetCacheUserCase, RequestBaseUseCase updateUserCase) {
        super();
        h.y.d.k_2.e(resolveLinkUserCase, "resolveLinkUserCase");
        h.y.d.k_2.e(resetCacheUserCase, "resetCacheUserCase");
        h.y.d.k_2.e(updateUserCase, "updateUserCase");
        this.resolveLinkUseCase = resolveLinkUserCase;
        this.resetCacheUseCase = resetCacheUserCase;
        this.updateUseCase = updateUserCase;

        this.linkRequest = new FetchLinkInput((LinkModel)null, 1, (h.y.d.g_2)null);
        this.updateRequest = new ApiRequestInput(0L, 0, 3, (h.y.d.g_2)null);
        this.cacheRequest = new UpdateParams();
        this.linkLiveData = new c.r.q<>();
        this.baseLiveData = new c.r.q<>();
        this.statusLiveData = new c.r.q<>();
        this.responseLiveData = new c.r.q<>();
        this.errorLiveData = new c.r.q<>();
        // linkResult and statusResult both take responseLiveData as their second target, while
        // baseResult takes errorLiveData. Observers of responseLiveData are therefore tied to both
        // the link and the cache flows.
        this.linkResult = new PagedLiveData<>(this.linkLiveData, this.responseLiveData);
        this.baseResult = new PagedLiveData<>(this.baseLiveData, this.errorLiveData);
        this.statusResult = new PagedLiveData<>(this.statusLiveData, this.responseLiveData);
    }

    @Override
    public void d() {
        super.d();
        // All three use cases are cleared after the base cleanup.
        this.resolveLinkUseCase.clear();
        this.updateUseCase.clear();
        this.resetCacheUseCase.clear();
    }
}
