/*
 * Pages episodes for one id from the API repository. It plugs an EpisodePageInput into the
 * PagedViewModel flow, so refresh and loadPage update its page and query.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.EpisodeModel;

import app.content.usecase.CachedFetchUseCase;

import app.core.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import io.reactivex.Observable;
import javax.inject.Inject;

public final class EpisodeViewModel extends PagedViewModel<EpisodeModel, ApiRepository> {

    public BasePageInput defaultInput;

    @Inject
    public EpisodeViewModel(CachedFetchUseCase<EpisodeModel, ApiRepository> pageModelUserCase) {
        super(pageModelUserCase);
        // The base class reads page state only through getPageInput, so this instance holds all
        // paging state and the id.
        this.defaultInput = new EpisodePageInput(0, 0, null, 0L, 15, null);
    }

    @Override
    public BasePageInput getPageInput() {
        return defaultInput;
    }

    @Override
    public Observable<AppResult<EpisodeModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        // This throws ClassCastException unless the input is an EpisodePageInput, such as the one
        // getPageInput returns.
        EpisodePageInput pageInput = (EpisodePageInput) input;
        return repository.getEpisodes(pageInput.getId(), input.getPage(), input.getPageSize(), pageInput.getQuery());
    }
}
