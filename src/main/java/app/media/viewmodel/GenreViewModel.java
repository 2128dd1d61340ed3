package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.GenreModel;

import javax.inject.Inject;

import app.common.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import app.content.usecase.CachedFetchUseCase;

/**
 * Genre list with paging only and no favourite handling.
 */
public final class GenreViewModel extends PagedViewModel<GenreModel, ApiRepository> {
    @Override
    public f.a.f_2<AppResult<GenreModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        h.y.d.k_2.e(repository, "repository");
        h.y.d.k_2.e(input, "input");
        return repository.getGenres();
    }

    @Inject
    public GenreViewModel(CachedFetchUseCase<GenreModel, ApiRepository> pageModelUserCase) {
        super(pageModelUserCase);
        h.y.d.k_2.e(pageModelUserCase, "pageModelUserCase");
    }
}
