/*
 * View model for the bundle list kept in the local database, plus actions to delete a bundle and
 * to reload one from a uri. A page load reads every bundle from LocalDatabaseManager inside a
 * callable and wraps the list in a successful AppResult. Both actions share one ItemRequest and
 * deliver results into countResult, built over progressLiveData and responseLiveData, so both
 * report through the same two live data; their use cases are released in onCleared.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResponse;
import com.app.base.entity.AppResult;
import com.app.data.model.BundleModel;

import javax.inject.Inject;

import app.core.base.params.BasePageInput;
import app.local.LocalDatabaseManager;
import com.app.core.util.RxUtils;
import app.media.base.observer.PagedLiveData;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.ClearDownloadUseCase;
import app.content.usecase.ImportM3uUseCase;
import app.content.usecase.ItemRequest;
import io.reactivex.Observable;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;

public final class BundleViewModel extends PagedViewModel<BundleModel, LocalDatabaseManager> {
    public final ClearDownloadUseCase deleteBundleUseCase;
    public final ImportM3uUseCase reloadM3uUseCase;
    public MutableLiveData<AppResponse> responseLiveData;
    public ItemRequest bundleRequest;
    public final PagedLiveData<Integer> countResult;
    public MutableLiveData<Integer> progressLiveData;
    public final MutableLiveData<AppResponse> getResponseLiveData() {
        return this.responseLiveData;
    }

    public final MutableLiveData<Integer> getProgressLiveData() {
        return this.progressLiveData;
    }

    /**
     * The input is null-checked but never read, so every page request yields the full bundle list
     * in one result.
     */
    @Override
    public Observable<AppResult<BundleModel>> fetchPage(final LocalDatabaseManager repository, BasePageInput input) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(input, "input");
        return RxUtils.fromCallable(new Function0<AppResult<BundleModel>>() {
            public final AppResult<BundleModel> invoke() {
                // Mask 6 (bits 2 and 4) leaves both string arguments at their defaults; the
                // message is set explicitly below.
                AppResult result = new AppResult(AppResult.STATUS_OK, (String) null, (String) null, 6, (DefaultConstructorMarker) null);
                result.setDatas(repository.getAllBundles());
                result.setMsg("Success");
                return result;
            }
        });
    }

    @Inject
    public BundleViewModel(ClearDownloadUseCase deleteBundle, ImportM3uUseCase reloadM3uBundle, CachedFetchUseCase<BundleModel, LocalDatabaseManager> pageModelUserCase) {
        super(pageModelUserCase);
        Intrinsics.checkNotNullParameter(deleteBundle, "deleteBundle");
        Intrinsics.checkNotNullParameter(reloadM3uBundle, "reloadM3uBundle");
        Intrinsics.checkNotNullParameter(pageModelUserCase, "pageModelUserCase");
        this.deleteBundleUseCase = deleteBundle;
        this.reloadM3uUseCase = reloadM3uBundle;

        // Mask 3 gives both ItemRequest arguments their defaults; requestBundle and reloadBundle
        // fill in the id and uri.
        this.bundleRequest = new ItemRequest(0L, (String) null, 3, (DefaultConstructorMarker) null);
        this.responseLiveData = new MutableLiveData<>();
        this.progressLiveData = new MutableLiveData<>();
        // Built after both live data fields are assigned, since the getters would otherwise return
        // null.
        this.countResult = new PagedLiveData<>(this.getProgressLiveData(), this.getResponseLiveData());
    }

    @Override
    public void onCleared() {
        // Base cleanup runs first, then the delete and reload use cases are cleared.
        super.onCleared();
        this.deleteBundleUseCase.clear();
        this.reloadM3uUseCase.clear();
    }

    public final void requestBundle(long id) {
        // Only the id is set; because bundleRequest is shared, its uri keeps whatever the last
        // reloadBundle call stored.
        this.bundleRequest.setItemId(id);
        this.deleteBundleUseCase.execute(this.bundleRequest, this.countResult);
    }

    public final void reloadBundle(long itemId, String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.bundleRequest.setItemId(itemId);
        this.bundleRequest.setUri(uri);
        // Uses the same countResult as requestBundle, so a value in progressLiveData or
        // responseLiveData does not by itself show which action produced it.
        this.reloadM3uUseCase.execute(this.bundleRequest, this.countResult);
    }
}
