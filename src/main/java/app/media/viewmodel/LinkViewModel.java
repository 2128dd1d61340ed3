/*
 * View model with three independent actions: resolving a LinkModel, updating an item by id, and
 * clearing a cache. Each action fills its own reused request object and runs its use case into a
 * PagedLiveData that pairs a result live data with a response live data. Link resolution and cache
 * clearing both report into responseLiveData, while the item update reports into baseLiveData and
 * errorLiveData, and baseLiveData has no getter here. onCleared releases all three use cases.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResponse;
import com.app.base.entity.AppResult;
import com.app.data.model.BaseModel;
import com.app.data.model.LinkModel;

import com.app.domain.usecase.CacheStatus;
import com.app.domain.usecase.UpdateParams;
import app.media.base.observer.PagedLiveData;
import app.content.usecase.ApiRequestInput;
import app.content.usecase.FetchLinkInput;
import app.content.usecase.FetchLinkUseCase;
import app.content.usecase.RefreshCacheUseCase;
import app.content.usecase.RequestBaseUseCase;

import javax.inject.Inject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinkViewModel extends ViewModel {
    public final FetchLinkUseCase resolveLinkUseCase;
    public final RefreshCacheUseCase resetCacheUseCase;
    public final RequestBaseUseCase updateUseCase;
    public FetchLinkInput linkRequest;
    public ApiRequestInput updateRequest;
    public UpdateParams cacheRequest;
    public MutableLiveData<AppResult<LinkModel>> linkLiveData;
    public MutableLiveData<AppResult<BaseModel>> baseLiveData;
    public MutableLiveData<CacheStatus> statusLiveData;
    public MutableLiveData<AppResponse> responseLiveData;
    public MutableLiveData<AppResponse> errorLiveData;
    public final PagedLiveData<AppResult<LinkModel>> linkResult;
    public final PagedLiveData<AppResult<BaseModel>> baseResult;
    public final PagedLiveData<CacheStatus> statusResult;
    public final MutableLiveData<CacheStatus> getStatusLiveData() {
        return this.statusLiveData;
    }

    public final MutableLiveData<AppResponse> getResponseLiveData() {
        return this.responseLiveData;
    }

    public final MutableLiveData<AppResponse> getErrorLiveData() {
        return this.errorLiveData;
    }

    public final MutableLiveData<AppResult<LinkModel>> getLinkLiveData() {
        return this.linkLiveData;
    }

    public final void clearCache() {
        // cacheRequest is the UpdateParams built in the constructor; nothing in this class changes
        // it, so every call sends that same object.
        this.resetCacheUseCase.execute(this.cacheRequest, this.statusResult);
    }

    public final void resolveLink(LinkModel linkModel) {
        Intrinsics.checkNotNullParameter(linkModel, "linkModel");
        // The shared linkRequest holds only the most recent model passed here.
        this.linkRequest.setLinkModel(linkModel);
        this.resolveLinkUseCase.execute(this.linkRequest, this.linkResult);
    }

    public final void updateItem(long itemId) {
        // Only the id is set; the second field of updateRequest keeps the default it got in the
        // constructor.
        this.updateRequest.setItemId(itemId);
        this.updateUseCase.execute(this.updateRequest, this.baseResult);
    }

    @Inject
    public LinkViewModel(FetchLinkUseCase resolveLinkUserCase, RefreshCacheUseCase resetCacheUserCase, RequestBaseUseCase updateUserCase) {
        super();
        Intrinsics.checkNotNullParameter(resolveLinkUserCase, "resolveLinkUserCase");
        Intrinsics.checkNotNullParameter(resetCacheUserCase, "resetCacheUserCase");
        Intrinsics.checkNotNullParameter(updateUserCase, "updateUserCase");
        this.resolveLinkUseCase = resolveLinkUserCase;
        this.resetCacheUseCase = resetCacheUserCase;
        this.updateUseCase = updateUserCase;

        // Mask 1 defaults only the first argument, the link model, which resolveLink sets before
        // each use.
        this.linkRequest = new FetchLinkInput((LinkModel)null, 1, (DefaultConstructorMarker)null);
        // Mask 3 selects the defaults for both ApiRequestInput arguments.
        this.updateRequest = new ApiRequestInput(0L, 0, 3, (DefaultConstructorMarker)null);
        this.cacheRequest = new UpdateParams();
        this.linkLiveData = new MutableLiveData<>();
        this.baseLiveData = new MutableLiveData<>();
        this.statusLiveData = new MutableLiveData<>();
        this.responseLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        // responseLiveData feeds both linkResult and statusResult, so observers of
        // getResponseLiveData see output from link resolution and cache clearing alike; only
        // baseResult uses errorLiveData.
        this.linkResult = new PagedLiveData<>(this.linkLiveData, this.responseLiveData);
        this.baseResult = new PagedLiveData<>(this.baseLiveData, this.errorLiveData);
        this.statusResult = new PagedLiveData<>(this.statusLiveData, this.responseLiveData);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.resolveLinkUseCase.clear();
        this.updateUseCase.clear();
        this.resetCacheUseCase.clear();
    }
}
