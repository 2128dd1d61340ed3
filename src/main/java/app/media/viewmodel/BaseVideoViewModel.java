/*
 * Shared base for video list view models: it supplies the page input and favorite handling, while
 * each subclass supplies fetchPage to load AppVideoModel pages from its own repository type.
 * updateFavorite fills one reused FavoriteInput and hands it, with pagedVideos, to the favorite
 * use case. pagedVideos is built over videoLiveData, which is how a favorite result reaches
 * observers of getVideoLiveData.
 */
package app.media.viewmodel;

import com.app.data.model.AppVideoModel;

import java.util.ArrayList;

import app.core.base.params.BasePageInput;
import com.core.data.repository.Repository;
import app.media.base.observer.PagedLiveData;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteInput;
import app.content.usecase.FavoriteVideoUseCase;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseVideoViewModel<R extends Repository> extends PagedViewModel<AppVideoModel, R> {
    public final FavoriteVideoUseCase favoriteUseCase;
    public BasePageInput pageParams;
    public final FavoriteInput favoriteRequest;
    public final PagedLiveData<AppVideoModel> pagedVideos;

    public MutableLiveData<AppVideoModel> videoLiveData;

    public final MutableLiveData<AppVideoModel> getVideoLiveData() {
        return videoLiveData;
    }

    @Override
    public BasePageInput getPageInput() {
        return this.pageParams;
    }

    public final void updateFavorite(AppVideoModel model, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The same request object serves every call; both fields are overwritten here so nothing
        // from an earlier call carries over.
        favoriteRequest.setVideo(model);
        favoriteRequest.setFavorite(isFavorite);
        favoriteUseCase.execute(favoriteRequest, pagedVideos);
    }

    public final int getFavoriteCount(ArrayList<AppVideoModel> videos, Long id, boolean isFavorite) {
        return favoriteUseCase.setFavoriteById(videos, id, isFavorite);
    }

    public final void saveFavorites(ArrayList<AppVideoModel> models) {
        favoriteUseCase.refreshFavorites(models);
    }

    public BaseVideoViewModel(CachedFetchUseCase<AppVideoModel, R> pageModelUserCase, FavoriteVideoUseCase favoriteUserCase) {
        super(pageModelUserCase);
        Intrinsics.checkNotNullParameter(pageModelUserCase, "pageModelUserCase");
        Intrinsics.checkNotNullParameter(favoriteUserCase, "favoriteUserCase");
        this.favoriteUseCase = favoriteUserCase;

        // Mask 3 selects the defaults for both FavoriteInput arguments; updateFavorite sets the
        // real video and flag per call.
        this.favoriteRequest = new FavoriteInput((AppVideoModel) null, false, 3, (DefaultConstructorMarker) null);
        this.videoLiveData = new MutableLiveData<>();
        // Must follow the videoLiveData assignment, because getVideoLiveData() would still return
        // null if these two lines were swapped; mask 2 leaves the second argument at its default.
        this.pagedVideos = new PagedLiveData(this.getVideoLiveData(), (MutableLiveData) null, 2, (DefaultConstructorMarker) null);
        // Mask 15 selects the defaults for all four leading VideoPageInput arguments.
        this.pageParams = new VideoPageInput(0, 0, (String)null, 0L, 15, (DefaultConstructorMarker)null);
    }
}
