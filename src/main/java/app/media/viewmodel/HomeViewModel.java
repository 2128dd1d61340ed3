/*
 * Paged view model for the home feed, loading AppHomeModel pages from ApiRepository with a page
 * size of 12. It also carries favorite handling: updateFavorite fills one reused FavoriteInput and
 * runs the favorite use case into pagedVideos, which is built over videoLiveData. The other
 * favorite methods forward straight to FavoriteVideoUseCase and return its result unchanged.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.AppHomeModel;
import com.app.data.model.AppVideoModel;

import java.util.ArrayList;

import javax.inject.Inject;

import app.core.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import app.media.base.observer.PagedLiveData;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteInput;
import app.content.usecase.FavoriteVideoUseCase;
import io.reactivex.Observable;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeViewModel extends PagedViewModel<AppHomeModel, ApiRepository> {
    public final FavoriteVideoUseCase favoriteUseCase;
    public MutableLiveData<AppVideoModel> videoLiveData;
    public final FavoriteInput favoriteRequest;
    public final PagedLiveData<AppVideoModel> pagedVideos;

    public final MutableLiveData<AppVideoModel> getVideoLiveData() {
        return videoLiveData;
    }

    /**
     * Both fields of the shared favoriteRequest are overwritten each call, so only the latest
     * video and flag are sent.
     */
    public final void updateFavorite(AppVideoModel model, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(model, "model");
        favoriteRequest.setVideo(model);
        favoriteRequest.setFavorite(isFavorite);
        favoriteUseCase.execute(favoriteRequest, pagedVideos);
    }

    public final int getFavoriteCount(ArrayList<AppVideoModel> models, Long itemId, boolean addAll) {
        return favoriteUseCase.setFavoriteById(models, itemId, addAll);
    }

    public final void saveFavorites(ArrayList<AppVideoModel> products) {
        favoriteUseCase.refreshFavorites(products);
    }

    @Override
    public Observable<AppResult<AppHomeModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(input, "input");
        // Only page and page size are passed; the query held in input is not used for the home
        // feed.
        return repository.getHomeVideos(input.getPage(), input.getPageSize());
    }

    @Inject
    public HomeViewModel(CachedFetchUseCase<AppHomeModel, ApiRepository> pageModelUserCase, FavoriteVideoUseCase favoriteUserCase) {
        super(pageModelUserCase);
        Intrinsics.checkNotNullParameter(pageModelUserCase, "pageModelUserCase");
        Intrinsics.checkNotNullParameter(favoriteUserCase, "favoriteUserCase");
        this.favoriteUseCase = favoriteUserCase;
        // Assigned before pagedVideos, which is built from getVideoLiveData() and would otherwise
        // receive null.
        this.videoLiveData = new MutableLiveData<>();
        this.favoriteRequest = new FavoriteInput((AppVideoModel) null, false, 3, (DefaultConstructorMarker) null);
        this.pagedVideos = new PagedLiveData(this.getVideoLiveData(), (MutableLiveData) null, 2, (DefaultConstructorMarker) null);
        // Changes the page size on the object the inherited getPageInput returns; fetchPage reads
        // it back through getPageSize, so home pages request 12 items.
        this.getPageInput().setPageSize(12);
    }
}
