/*
 * Passes the app id to ApiAppService and returns its Observable as is, with no scheduling, retry
 * or error handling of its own, so the caller picks threads when it subscribes.
 */
package app.update;

import com.app.data.model.UpdateModel;
import com.app.data.repository.app.ApiAppService;

import io.reactivex.Observable;

/**
 * The app's own update check: which package the app id now ships as.
 */
public final class UpdateRepository {
    private final ApiAppService apiAppService;

    public UpdateRepository(ApiAppService apiAppService) {
        this.apiAppService = apiAppService;
    }

    public final Observable<UpdateModel> getAppUpdate(String appId) {
        return apiAppService.getAppUpdateModel(appId);
    }
}
