package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.AppVideoModel;

import javax.inject.Inject;

import app.common.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.FavoriteVideoUseCase;

/**
 * Popular-videos list. Paging, query and favourites come from BaseVideoViewModel.
 */
public final class PopularVideoViewModel extends BaseVideoViewModel<ApiRepository> {
    @Override
    public f.a.f_2<AppResult<AppVideoModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        h.y.d.k_2.e(repository, "repository");
        h.y.d.k_2.e(input, "input");
        return repository.getPopularVideos(input.getPage(), input.getPageSize(), input.getQuery());
    }

    @Inject
    public PopularVideoViewModel(CachedFetchUseCase<AppVideoModel, ApiRepository> pageModelUserCase, FavoriteVideoUseCase favoriteUserCase) {
        super(pageModelUserCase, favoriteUserCase);
        h.y.d.k_2.e(pageModelUserCase, "pageModelUserCase");
        h.y.d.k_2.e(favoriteUserCase, "favoriteUserCase");
    }
}
