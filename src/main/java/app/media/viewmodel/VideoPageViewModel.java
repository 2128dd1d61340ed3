/*
 * Pages videos from the API repository by id, page, page size and query. It builds on
 * BaseVideoViewModel, which also receives the favorite use case.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.AppVideoModel;

import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;

import app.core.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import io.reactivex.Observable;
import javax.inject.Inject;

public final class VideoPageViewModel extends BaseVideoViewModel<ApiRepository> {
    @Inject
    public VideoPageViewModel(
            CachedFetchUseCase<AppVideoModel, ApiRepository> pageModelUserCase,
            FavoriteVideoUseCase favoriteUserCase
    ) {
        super(pageModelUserCase, favoriteUserCase);
    }

    @Override
    public Observable<AppResult<AppVideoModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        // Throws ClassCastException unless the input is a VideoPageInput.
        VideoPageInput videoInput = (VideoPageInput) input;
        return repository.getVideos(videoInput.getId(), input.getPage(), input.getPageSize(), videoInput.getQuery());
    }
}
