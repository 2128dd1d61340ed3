/*
 * Video list view model for popular videos; it inherits page input and favorite handling from
 * BaseVideoViewModel and adds only fetchPage against ApiRepository.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.AppVideoModel;

import javax.inject.Inject;

import app.core.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class PopularVideoViewModel extends BaseVideoViewModel<ApiRepository> {
    /**
     * Passes page, page size and query from input to getPopularVideos in that order; no paging
     * arithmetic happens here, so the input controls the request.
     */
    @Override
    public Observable<AppResult<AppVideoModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(input, "input");
        return repository.getPopularVideos(input.getPage(), input.getPageSize(), input.getQuery());
    }

    @Inject
    public PopularVideoViewModel(CachedFetchUseCase<AppVideoModel, ApiRepository> pageModelUserCase, FavoriteVideoUseCase favoriteUserCase) {
        super(pageModelUserCase, favoriteUserCase);
        Intrinsics.checkNotNullParameter(pageModelUserCase, "pageModelUserCase");
        Intrinsics.checkNotNullParameter(favoriteUserCase, "favoriteUserCase");
    }
}
