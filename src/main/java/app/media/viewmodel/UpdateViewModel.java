/*
 * Runs two jobs: fetching update info for a UriRequest that the caller supplies, and initializing
 * a cache with a fixed UpdateParams. Each job's values arrive through its own PagedLiveData
 * wrapper into updateData or cacheStatusData. Both wrappers report into one shared responseData.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResponse;
import com.app.data.model.UpdateModel;

import app.content.usecase.CacheInitializer;
import app.content.usecase.FetchUpdateUseCase;
import app.media.base.observer.PagedLiveData;
import com.app.domain.usecase.CacheStatus;
import com.app.domain.usecase.UpdateParams;
import app.base.usecase.UriRequest;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public final class UpdateViewModel extends ViewModel {

    public final CacheInitializer initCacheUseCase;

    public final FetchUpdateUseCase updateAppUseCase;

    public MutableLiveData<UpdateModel> updateData;

    public final PagedLiveData<UpdateModel> updateTrigger;

    public final PagedLiveData<CacheStatus> cacheTrigger;

    public MutableLiveData<CacheStatus> cacheStatusData;

    /**
     * Created once in the constructor and never changed here, so every initCache call runs with
     * the same params object.
     */
    public UpdateParams updateParams;

    public MutableLiveData<AppResponse> responseData;

    @Inject
    public UpdateViewModel(
            FetchUpdateUseCase updateAppUserCase,
            CacheInitializer initCacheUserCase) {
        this.updateAppUseCase = updateAppUserCase;
        this.initCacheUseCase = initCacheUserCase;
        this.updateParams = new UpdateParams();
        this.updateData = new MutableLiveData<>();
        this.responseData = new MutableLiveData<>();
        this.cacheStatusData = new MutableLiveData<>();
        this.updateTrigger = new PagedLiveData<>(updateData, responseData);
        this.cacheTrigger = new PagedLiveData<>(cacheStatusData, responseData);
    }

    public final void updateApp(UriRequest input) {
        // The caller's request object is passed on as is, and results land in updateData.
        updateAppUseCase.execute(input, updateTrigger);
    }

    public final MutableLiveData<UpdateModel> getUpdateData() {
        return updateData;
    }

    public final MutableLiveData<CacheStatus> getCacheStatusData() {
        return cacheStatusData;
    }

    public final MutableLiveData<AppResponse> getResponseData() {
        return responseData;
    }

    public final void initCache() {
        // Status values land in cacheStatusData, and responses share responseData with updateApp.
        initCacheUseCase.execute(updateParams, cacheTrigger);

    }
}
