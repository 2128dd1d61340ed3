/*
 * Pages seasons for one id from the API repository. It supplies a SeasonPageInput that
 * PagedViewModel's refresh, loadPage and setPageInfo update through getPageInput.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.SeasonModel;

import app.content.usecase.CachedFetchUseCase;

import app.core.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import io.reactivex.Observable;
import javax.inject.Inject;

public final class SeasonViewModel extends PagedViewModel<SeasonModel, ApiRepository> {
    public BasePageInput defaultInput;

    @Inject
    public SeasonViewModel(CachedFetchUseCase<SeasonModel, ApiRepository> pageModelUserCase) {
        super(pageModelUserCase);
        // The base class reads page state only through getPageInput, so this instance holds all
        // paging state and the id.
        defaultInput = new SeasonPageInput(0, 0, null, 0L, 15, null);
    }

    @Override
    public BasePageInput getPageInput() {
        return defaultInput;
    }

    @Override
    public Observable<AppResult<SeasonModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        // Throws ClassCastException unless it is given a SeasonPageInput.
        SeasonPageInput pageInput = (SeasonPageInput) input;
        return repository.getSeasons(pageInput.getId(), input.getPage(), input.getPageSize(), pageInput.getQuery());
    }
}
